/*
 * Checks ExecleHandle's readers against workbooks written by TestFiles.writeSheet, each test
 * running once for an .xls and once for an .xlsx file so both formats go through the same
 * assertions. readExcel is expected to return every cell as text, skipping empty rows and filling
 * a missing cell with an empty string. readMulSelectExcel is expected to return the same cells
 * after two leading "1" values.
 */
package com.dalbetix.jiayinprint.UtilTools;

import static org.junit.Assert.assertEquals;

import com.dalbetix.jiayinprint.TestFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.Arrays;

public class ExecleHandleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsHeaderAndRowsAsTextAndSkipsEmptyRows() throws Exception {
        for (String name : new String[]{"goods.xls", "goods.xlsx"}) {
            // The third row is a single empty-string cell, so readExcel must skip it and only the
            // header and Tea rows remain.
            String path = TestFiles.writeSheet(folder.newFile(name), new String[]{"Name", "Price"}, new String[]{"Tea", "12"},
                    new String[]{""}).getAbsolutePath();
            ArrayList<ArrayList<String>> rows = ExecleHandle.readExcel(path);
            assertEquals(path, 2, rows.size());
            assertEquals(Arrays.asList("Name", "Price"), rows.get(0));
            assertEquals(Arrays.asList("Tea", "12"), rows.get(1));
            assertEquals(Arrays.asList("1", "1", "Tea", "12"), ExecleHandle.readMulSelectExcel(path).get(1));
        }
    }

    @Test
    public void aBlankRowOrCellKeepsTheRowsAndColumnsAfterItAndAFormulaGivesItsResult() throws Exception {
        for (String name : new String[]{"gaps.xls", "gaps.xlsx"}) {
            String path = TestFiles.writeSheet(folder.newFile(name), new String[]{"Name", "Price", "Code"},
                    new String[]{"Tea", null, "7"}, null, new String[]{"Milk", "=13/2", "8"}).getAbsolutePath();
            ArrayList<ArrayList<String>> rows = ExecleHandle.readExcel(path);
            // The unwritten row is dropped rather than kept as an empty list, so Milk sits at
            // index 2; the missing Price cell becomes "" and keeps Code in the third column.
            assertEquals(path, 3, rows.size());
            assertEquals(Arrays.asList("Tea", "", "7"), rows.get(1));
            // 13/2 was evaluated when the file was written, so the reader gets the result 6.5 as
            // text, not the formula.
            assertEquals(Arrays.asList("Milk", "6.5", "8"), rows.get(2));
            assertEquals(Arrays.asList("1", "1", "Tea", "", "7"), ExecleHandle.readMulSelectExcel(path).get(1));
        }
    }

    @Test
    public void otherFilesGiveNoRows() throws Exception {
        // An empty file without an Excel extension gives an empty list rather than an exception.
        assertEquals(0, ExecleHandle.readExcel(folder.newFile("goods.csv").getAbsolutePath()).size());
    }
}
