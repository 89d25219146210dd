package com.dalbetix.jiayinprint;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Files the tests lay out as the app or the user would have: templates the editor saved, Excel sheets. */
public final class TestFiles {
    private TestFiles() {
    }

    /** Saves a template under ROOT_PATH/xml through FileHandle.saveToXml, as the editor's save does; returns the XML's path. */
    public static String saveTemplate(String name, int length, int height, int direct, String excel, String previewPath,
                                      BaseControl... controls) {
        TemplatePropertyItem item = new TemplatePropertyItem();
        item.setName(name);
        item.setLenght(length);
        item.setHeight(height);
        item.setPrintDirect(direct);
        item.setTemplatePath("");
        item.setBackgroudPath("");
        item.setExcle(excel);
        return FileHandle.saveToXml(new ArrayList<>(Arrays.asList(controls)), item, previewPath, "").get(0);
    }

    /**
     * Writes the rows as sheet "goods" of an .xlsx (XSSF) or, for any other name, .xls (HSSF) workbook, making its folder.
     * A null row or value is left out of the file; a value starting with "=" is a formula, computed as Excel saves it.
     */
    public static File writeSheet(File file, String[]... rows) throws IOException {
        file.getParentFile().mkdirs();
        try (Workbook book = file.getName().endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
             FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("goods");
            for (int r = 0; r < rows.length; r++) {
                Row row = rows[r] == null ? null : sheet.createRow(r);
                for (int c = 0; row != null && c < rows[r].length; c++) {
                    if (rows[r][c] != null && rows[r][c].startsWith("=")) {
                        row.createCell(c).setCellFormula(rows[r][c].substring(1));
                    } else if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            book.getCreationHelper().createFormulaEvaluator().evaluateAll();
            book.write(out);
        }
        return file;
    }
}
