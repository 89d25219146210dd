/*
 * Drives MainActivity's Cloud tab through AppRun against a StubServer loaded from
 * stubs/host/server-data, checking what the user sees: categories, paged template tiles, the
 * detail screen, the editor, scanning, and the admin delete and upload. Each test starts its own
 * server and launches the app with the privacy dialog already accepted. Helpers find category rows
 * and template tiles by position, open a template's detail and check that its XML was saved under
 * ROOT_PATH/cloudxml, read the editor's contents by content type, and run a scan through
 * CaptureActivity. Server answers arrive on other threads, so every check after a network action
 * waits with AppRun.waitFor rather than relying on a single idle.
 */
package com.dalbetix.jiayinprint.cloudTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.CloudTemplateRightItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.activity.TemplateDetailActivity;
import com.dalbetix.jiayinprint.editor.EditorStart;
import com.dalbetix.jiayinprint.host.StubServer;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.view.HomeTemplateItemView;
import com.dalbetix.jiayinprint.view.VTemplatePaint;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The Cloud tab against the stand-in of the maker's server: browse, open, edit, scan-fill, admin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudTemplateTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so a delete or upload in one test doesn't change the data
        // another sees; server.templates is read later to check what a delete left.
        server = StubServer.start(new File("stubs/host/server-data"));
    }

    /** Starts the app, opens the Cloud tab and waits for the first category's first page. */
    private void openCloud() throws InterruptedException {
        main = AppRun.start(true);
        main.findViewById(R.id.navigation_cloud).performClick();
        AppRun.idle();
        // getCount counts rows of two tiles, so any count above zero means at least one template
        // has arrived.
        AppRun.waitFor("the first page", () -> templates().getCount() > 0);
    }

    /** The same as admin (Settings → Feedback → admin on an earlier launch): the add and delete buttons show. */
    private void openCloudAsAdmin() throws InterruptedException {
        // Written before openCloud launches the app, so the value is already stored when
        // MainActivity and the Cloud tab are built.
        RuntimeEnvironment.getApplication().getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE).edit()
                .putInt("zhongnengprinter_admin_count", 2).commit();
        openCloud();
    }

    private RecyclerView categories() {
        return main.findViewById(R.id.recyclerView_list);
    }

    private ListView templates() {
        return main.findViewById(R.id.listView_cloud_right);
    }

    private String templateName(int index) {
        return ((CloudTemplateRightItem) templates().getAdapter().getItem(index)).getName();
    }

    private TextView categoryText(int position) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so only
        // category rows currently on screen can be read this way.
        return categories().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textview_name);
    }

    private void tapCategory(int position, String firstTemplate) throws InterruptedException {
        categories().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits on the first tile's name and not only on the count, because the previous
        // category's rows stay in the list until the new answer replaces them.
        AppRun.waitFor(firstTemplate + " listed", () -> templates().getChildCount() > 0 && templates().getFirstVisiblePosition() == 0 && tile(0).getNameStr().equals(firstTemplate));
    }

    /** Taps the tile of the index-th template (two tiles a row). */
    private HomeTemplateItemView tile(int index) {
        ListView list = templates();
        // Template 5, for example, is in row 5 / 2 = 2 and is the right tile since 5 % 2 == 1;
        // subtracting the first visible position turns the row index into a child index, so that
        // row must be on screen.
        View row = list.getChildAt(index / 2 - list.getFirstVisiblePosition());
        return row.findViewById(index % 2 == 0 ? R.id.homeTemplateItemView1 : R.id.homeTemplateItemView2);
    }

    private TemplateDetailActivity openTemplate(int index, String id) throws InterruptedException {
        tile(index).findViewById(R.id.linearLayout_template_item).performClick();
        // AppRun.next fails unless the detail screen is the activity main started last.
        TemplateDetailActivity detail = AppRun.next(main, TemplateDetailActivity.class);
        ImageView preview = detail.findViewById(R.id.label_image);
        // The preview is set only after the template has been fetched, so its presence marks the
        // detail as loaded; by then the XML must be on disk.
        AppRun.waitFor("the detail preview", () -> preview.getDrawable() != null);
        assertTrue(cloudXml(id).isFile());
        return detail;
    }

    private static File cloudXml(String id) {
        // Where the detail screen keeps a downloaded template, named by its server id.
        return new File(ConstantClass.ROOT_PATH + "/cloudxml/" + id + ".xml");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drags the list up, as to reach its end. */
    private static void swipeUp(View view) {
        // Every event shares the down time t, and the moves are 20 ms apart so the list reads a
        // steady drag rather than a tap.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 6% of the height each take the finger 60% up the view, matching where
            // the up event lands.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * view.getHeight() * 0.06f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - view.getHeight() * 0.6f, 0));
        AppRun.idle();
    }

    /** Contents of the editor's controls by content type. */
    private static Map<String, String> editorContents(PaintTemplateActivity editor) {
        Map<String, String> contents = new HashMap<>();
        // Text controls hold their content directly, while barcodes keep theirs in the param
        // setting that CreateParamSetting builds; a later control with the same content type
        // overwrites an earlier one in the map.
        for (BaseControl control : ((VTemplatePaint) editor.findViewById(R.id.paintpad)).GetBaseControls()) {
            if (control instanceof TextControl) {
                contents.put(((TextControl) control).getContentType(), ((TextControl) control).getMContent());
            } else if (control instanceof BarCodeControl) {
                contents.put(((BarCodeControl) control).getContentType(),
                        ((BarCodeParamSetting) control.CreateParamSetting()).textContent);
            }
        }
        return contents;
    }

    /** Detail's scan → the scanner stand-in, where the code is typed → its result back to the detail. */
    private void scan(TemplateDetailActivity detail, String code) {
        detail.findViewById(R.id.btScanFill).performClick();
        AppRun.idle();
        // Checks that the scan button starts CaptureActivity for a result, and that the same
        // intent heads the plain started-activity queue; reading it there also removes it, so
        // AppRun.next later sees the editor.
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(request.intent, shadowOf(detail).getNextStartedActivity());
        // The code is typed into the edit field and button1 finishes the activity with a result,
        // which receiveResult passes back to the detail screen.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        ((EditText) capture.findViewById(android.R.id.edit)).setText(code);
        capture.findViewById(android.R.id.button1).performClick();
        assertTrue(capture.isFinishing());
        shadowOf(detail).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AppRun.idle();
    }

    @Test
    public void cloudTabListsCategoriesAndPagesTheirTemplates() throws Exception {
        openCloud();
        assertEquals(2, categories().getAdapter().getItemCount());
        assertEquals("商品标签", categoryText(0).getText().toString());
        assertEquals("价格标签", categoryText(1).getText().toString());
        // The first category starts selected (black on its own background, the others white).
        assertEquals(Color.BLACK, categoryText(0).getCurrentTextColor());
        assertEquals(Color.WHITE, categoryText(1).getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.fbdateupdate).getVisibility());

        // First page: 12 of category 1's 13 templates, two to a row, each with a preview.
        assertEquals(6, templates().getCount());
        assertEquals("商品标签1", templateName(0));
        // Description format: width x height, two spaces, then the direction followed by 度.
        assertEquals("40x30  0度", tile(0).getDescStr());
        assertEquals("商品标签2", tile(1).getNameStr());
        Bitmap preview = tile(0).getImageBimp();
        // 320 by 240 for a 40 by 30 label, which is 8 pixels per unit of label size.
        assertEquals(320, preview.getWidth());
        assertEquals(240, preview.getHeight());
        // The background fills the label; the template's barcode is drawn over it in black.
        assertEquals(0xFF, Color.alpha(preview.getPixel(300, 230)));
        boolean dark = false;
        // Scans row 140 from x 16 to 255 for one pure black pixel, stopping at the first one
        // found.
        for (int x = 16; x < 256 && !dark; x++) {
            dark = preview.getPixel(x, 140) == Color.BLACK;
        }
        assertTrue("barcode drawn on the preview", dark);

        // Scrolling to the end loads page 2: the 13th template is appended.
        templates().setSelection(templates().getCount() - 1);
        AppRun.idle();
        swipeUp(templates());
        // The count goes from 6 to 7 rows because the 13th template gets a row of its own.
        AppRun.waitFor("page 2", () -> templates().getCount() == 7);
        assertEquals("商品标签13", templateName(12));
        // Page 2 is added after page 1; it does not replace it.
        assertEquals("商品标签1", templateName(0));

        // Another category: its templates replace the list, and it becomes the selected one.
        tapCategory(1, "价格标签1");
        // Category 2 has two templates, which fill a single row.
        assertEquals(1, templates().getCount());
        assertEquals("价格标签2", templateName(1));
        assertEquals("50x30  90度", tile(0).getDescStr());
        assertEquals(Color.WHITE, categoryText(0).getCurrentTextColor());
        assertEquals(Color.BLACK, categoryText(1).getCurrentTextColor());
    }

    @Test
    public void templateOpensInDetailWithItsXmlSaved() throws Exception {
        openCloud();
        tapCategory(1, "价格标签1");
        TemplateDetailActivity detail = openTemplate(0, "14");
        assertEquals("价格标签1", text(detail, R.id.templatename));
        assertEquals("50*30", text(detail, R.id.templatesize));
        assertEquals("90", text(detail, R.id.teplatedirect));
        // No admin flag was set, so the delete row stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.linBtDelete).getVisibility());
        // The saved file must match the server's template file exactly once both are decoded as
        // UTF-8.
        assertEquals(new String(Files.readAllBytes(new File("stubs/host/server-data/template/price50x30.xml").toPath()), "UTF-8"),
                new String(Files.readAllBytes(cloudXml("14").toPath()), "UTF-8"));
    }

    @Test
    public void editedCloudTemplateIsSavedAsALocalOneHomeLists() throws Exception {
        openCloud();
        TemplateDetailActivity detail = openTemplate(0, "1");
        detail.findViewById(R.id.btBianJi).performClick();
        PaintTemplateActivity editor = AppRun.next(detail, PaintTemplateActivity.class);
        assertEquals("商品标签1", text(editor, R.id.textViewName));
        Map<String, String> contents = editorContents(editor);
        // Template 1 has eight controls; the contents map keeps one entry per content type.
        assertEquals(8, ((VTemplatePaint) editor.findViewById(R.id.paintpad)).GetBaseControls().size());
        assertEquals("品名", contents.get("Name"));
        assertEquals("6901234567892", contents.get("Code"));

        // Saving writes a local copy under ROOT_PATH/xml whose name ends in -<template name>.xml,
        // and the downloaded cloud copy stays where it was.
        editor.findViewById(R.id.btSave).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(ConstantClass.ROOT_PATH + "/xml").listFiles(File::isFile);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("-商品标签1.xml"));
        assertTrue(cloudXml("1").isFile());

        main.findViewById(R.id.navigation_home).performClick();
        AppRun.idle();
        ListView home = main.findViewById(R.id.listView_home);
        assertEquals(View.VISIBLE, home.getVisibility());
        // The home list shows the saved local template as its only entry.
        assertEquals(1, home.getAdapter().getCount());
        HomeTemplateItemView tile = home.getChildAt(0).findViewById(R.id.homeTemplateItemView1);
        assertEquals("商品标签1", tile.getNameStr());
    }

    @Test
    public void scannedCodeFillsTheEditorWithTheGoods() throws Exception {
        openCloud();
        TemplateDetailActivity detail = openTemplate(0, "1");
        scan(detail, "6900000000014");
        // The editor starts only after the goods lookup answers, so the test waits for a started
        // activity before AppRun.next.
        AppRun.waitFor("the editor", () -> shadowOf(detail).peekNextStartedActivity() != null);
        PaintTemplateActivity editor = AppRun.next(detail, PaintTemplateActivity.class);
        Map<String, String> contents = editorContents(editor);
        assertEquals("苹果", contents.get("Name"));
        assertEquals("6900000000014", contents.get("Code"));
        assertEquals("9.90", contents.get("Price"));
        assertEquals("500g", contents.get("Specification"));
        assertEquals("袋", contents.get("Unit"));
        assertEquals("果园供销社", contents.get("Shengchanshang"));
        assertEquals("烟台", contents.get("Address"));
        // A field the goods don't carry (Type) is dropped from the label.
        assertFalse(contents.containsKey("Type"));
        // Seven fields, every one of them filled from the goods for code 6900000000014.
        assertEquals(7, contents.size());
    }

    @Test
    public void unknownCodeGetsTheFailureToast() throws Exception {
        openCloud();
        TemplateDetailActivity detail = openTemplate(0, "1");
        // A code the server has no goods for.
        scan(detail, "1234");
        AppRun.waitFor("the toast", () -> "获取条码数据失败,请扫描正确的条码".equals(ShadowToast.getTextOfLatestToast()));
        // No editor is started when the lookup fails.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void adminDeletesACloudTemplateAndAddsOneToACategory() throws Exception {
        openCloudAsAdmin();
        TemplateDetailActivity detail = openTemplate(0, "1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linBtDelete).getVisibility());
        detail.findViewById(R.id.btDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog sends the delete request; the toast marks the server's answer.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the delete answer", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // One template was removed, leaving 14 on the server.
        assertEquals(14, server.templates.size());
        assertFalse(server.templates.stream().anyMatch(t -> t.get("id").equals("1")));
        // Listing the category again: template 1 is gone and the 12 left fit one page.
        tapCategory(1, "价格标签1");
        tapCategory(0, "商品标签2");
        assertEquals(6, templates().getCount());
        // Index 11 is the last entry: the 12 remaining templates fit in one page.
        assertEquals("商品标签13", templateName(11));

        View add = main.findViewById(R.id.fbdateupdate);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // This first start is only inspected and removed from the queue, not created; it carries
        // the id of the category selected at the time.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewTemplateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("oneLevelId"));
        tapCategory(1, "价格标签1");
        add.performClick();
        NewTemplateActivity newTemplate = AppRun.next(main, NewTemplateActivity.class);
        // After switching categories, the same button passes the new category's id.
        assertEquals("2", newTemplate.getIntent().getStringExtra("oneLevelId"));
    }

    @Test
    public void adminUploadsANewTemplateToACategory() throws Exception {
        openCloudAsAdmin();
        tapCategory(1, "价格标签1");
        main.findViewById(R.id.fbdateupdate).performClick();
        NewTemplateActivity form = AppRun.next(main, NewTemplateActivity.class);
        ((EditText) form.findViewById(R.id.dialog_etx_broade)).setText("价格标签3");
        ((EditText) form.findViewById(R.id.edit_width)).setText("50");
        ((EditText) form.findViewById(R.id.edit_height)).setText("30");
        form.findViewById(R.id.dialog_button_save).performClick();
        PaintTemplateActivity editor = AppRun.next(form, PaintTemplateActivity.class);
        // An editor opened from the admin form shows the upload-to-cloud button.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linBtUploadCloud).getVisibility());
        // Adds a text control to the canvas; its content field is filled on the next line.
        EditorStart.tap(editor, R.id.btText);
        ((EditText) editor.findViewById(R.id.text_content_editText)).setText("特价");
        EditorStart.tap(editor, R.id.btUploadCloud);
        AppRun.waitFor("the upload answer", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // The category, listed again, ends with the new template and its preview; its detail has the text.
        tapCategory(0, "商品标签1");
        tapCategory(1, "价格标签1");
        // The new template is listed third, after the category's two existing ones.
        assertEquals("价格标签3", templateName(2));
        // No direction was entered in the form, and the new template lists as 0度.
        assertEquals("50x30  0度", tile(2).getDescStr());
        assertNotNull(tile(2).getImageBimp());
        // The server gave the upload id 16; the XML saved from its detail screen contains the text
        // control's content.
        openTemplate(2, "16");
        assertTrue(new String(Files.readAllBytes(cloudXml("16").toPath()), "UTF-8").contains(">特价</Text>"));
    }
}
