/*
 * Reads the first sheet of an Excel workbook into rows of strings, using the XSSF reader for .xlsx
 * and the HSSF reader for .xls. Both readers walk rows and cells the same way, convert each cell
 * through getCellValue and drop rows whose cells are all empty. readMulSelectExcel also puts two
 * leading entries in front of each row. Any failure is printed and the rows gathered so far are
 * returned, so the result is never null.
 */
package com.dalbetix.jiayinprint.UtilTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExecleHandle {
    /**
     * Returns one list per non-empty row, with the cell strings in column order. A missing file,
     * an unknown extension or an unreadable workbook gives an empty list.
     */
    public static ArrayList<ArrayList<String>> readExcel(String strFileUri) {
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        try {
            File readExcelFile = new File(strFileUri);
            FileInputStream inputStream = new FileInputStream(readExcelFile);
            // With no dot in the path, lastIndexOf gives -1, substring throws, and the outer catch
            // leaves the list empty. The extension match is case-sensitive, so .XLSX matches
            // neither branch.
            int index = strFileUri.lastIndexOf(".");
            String lastName = strFileUri.substring(index);
            Workbook workbook = null;
            if (lastName.equals(".xlsx")) {
                    try {
                        workbook = new XSSFWorkbook(inputStream);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
            } else if (lastName.equals(".xls")) {
                    try {
                        workbook = new HSSFWorkbook(inputStream);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
            }
            if (workbook == null) {
                return list;
            }
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so a sheet whose last row has index 9 gives 10 passes.
            // Absent rows come back null and are skipped.
            int rowcount = sheet.getLastRowNum() + 1;

            for (int j = 0; j < rowcount; j++) {
                Row xssfRow = sheet.getRow(j);
                if (xssfRow != null) {
                    ArrayList<String> rowList = new ArrayList<>();
                    boolean isZeroItem = false;
                    // getLastCellNum is one past the last cell index, or -1 for a row with no
                    // cells, in which case the loop does not run.
                    int tempCell = xssfRow.getLastCellNum();
                    for (int k = 0; k < tempCell; k++) {
                        Cell xssfCell = xssfRow.getCell(k);
                        String cellValue = getCellValue(xssfCell);
                        // Empty cells still add an empty string so that columns keep their
                        // positions, and the row is kept only if some cell has text. For example,
                        // a row where only column 2 holds x becomes the entries "", "", x.
                        if (cellValue != null && !cellValue.equalsIgnoreCase("")) {
                            isZeroItem = true;
                        }
                        rowList.add(cellValue);
                    }
                    if (isZeroItem) {
                        list.add(rowList);

                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Works like readExcel, but each row starts with two entries of 1, so column k lands at index
     * k+2. These two entries do not count toward the non-empty check.
     */
    public static ArrayList<ArrayList<String>> readMulSelectExcel(String strFileUri) {
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        try {
            File readExcelFile = new File(strFileUri);
            FileInputStream inputStream = new FileInputStream(readExcelFile);
            int index = strFileUri.lastIndexOf(".");
            String lastName = strFileUri.substring(index);
            Workbook workbook = null;
            if (lastName.equals(".xlsx")) {
                try {
                    workbook = new XSSFWorkbook(inputStream);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            } else if (lastName.equals(".xls")) {
                try {
                    workbook = new HSSFWorkbook(inputStream);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            if (workbook == null) {
                return list;
            }
            Sheet sheet = workbook.getSheetAt(0);
            int rowcount = sheet.getLastRowNum() + 1;

            for (int j = 0; j < rowcount; j++) {
                Row xssfRow = sheet.getRow(j);
                if (xssfRow != null) {
                    ArrayList<String> rowList = new ArrayList<>();
                    boolean isZeroItem = false;
                    int tempCell = xssfRow.getLastCellNum();
                    rowList.add("1");
                    rowList.add("1");
                    for (int k = 0; k < tempCell; k++) {
                        Cell xssfCell = xssfRow.getCell(k);
                        String cellValue = getCellValue(xssfCell);
                        if (cellValue != null && !cellValue.equalsIgnoreCase("")) {
                            isZeroItem = true;
                        }
                        rowList.add(cellValue);
                    }
                    if (isZeroItem) {
                        list.add(rowList);

                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A null cell gives an empty string. Every result is trimmed except one from the date path.
     */
    private static String getCellValue(Cell cell) {
        String cellValue = "";
        if (cell == null) {
            return cellValue;
        }
        // Numeric cells are switched to string type first, so their text comes from the string
        // branch.
        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
            cell.setCellType(Cell.CELL_TYPE_STRING);
        }
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC: { //数字
                cellValue = String.valueOf(cell.getNumericCellValue());
                break;
            }
            case Cell.CELL_TYPE_STRING: { //字符串
                cellValue = String.valueOf(cell.getStringCellValue());
                break;
            }
            case Cell.CELL_TYPE_BOOLEAN: { //Boolean
                cellValue = String.valueOf(cell.getBooleanCellValue());
                break;
            }
            case Cell.CELL_TYPE_FORMULA: { //公式
                // A formula cell displayed as a date is formatted with the cell's own format
                // string through SimpleDateFormat and returned untrimmed.
                if (DateUtil.isCellDateFormatted(cell)) {
                    String format = cell.getCellStyle().getDataFormatString();
                    SimpleDateFormat sdf = new SimpleDateFormat(format);
                    return sdf.format(cell.getDateCellValue());
                }
                // The result that the sheet last computed is read as a cell of its type, in place
                // of the formula.
                cell.setCellType(cell.getCachedFormulaResultType());
                return getCellValue(cell);
            }
            case Cell.CELL_TYPE_BLANK: { //空值
                cellValue = "";
                break;
            }
            // Error cells and cells of an unknown type map to fixed text strings instead of their
            // content.
            case Cell.CELL_TYPE_ERROR: {
                cellValue = "非法字符";
                break;
            }
            default:
                cellValue = "未知类型";
                break;
        }
        return cellValue.trim();
    }
}
