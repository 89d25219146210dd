package com.dalbetix.jiayinprint.UtilTools;

import static org.junit.Assert.assertEquals;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ExecleHandleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String write(Workbook workbook, String name) throws Exception {
        Sheet sheet = workbook.createSheet("goods");
        Row header = sheet.createRow(0);
        header.createCell(0).setCellValue("Name");
        header.createCell(1).setCellValue("Price");
        Row row = sheet.createRow(1);
        row.createCell(0).setCellValue("Tea");
        row.createCell(1).setCellValue("12");
        sheet.createRow(2).createCell(0).setCellValue("");
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void readsHeaderAndRowsAsTextAndSkipsEmptyRows() throws Exception {
        for (String path : new String[]{write(new HSSFWorkbook(), "goods.xls"), write(new XSSFWorkbook(), "goods.xlsx")}) {
            ArrayList<ArrayList<String>> rows = ExecleHandle.readExcel(path);
            assertEquals(path, 2, rows.size());
            assertEquals(Arrays.asList("Name", "Price"), rows.get(0));
            assertEquals(Arrays.asList("Tea", "12"), rows.get(1));
            assertEquals(Arrays.asList("1", "1", "Tea", "12"), ExecleHandle.readMulSelectExcel(path).get(1));
        }
    }

    @Test
    public void otherFilesGiveNoRows() throws Exception {
        assertEquals(0, ExecleHandle.readExcel(folder.newFile("goods.csv").getAbsolutePath()).size());
    }
}
