/*
 * Drives the label editor through the app's own screens under Robolectric: each test makes a
 * template with EditorStart.openNew, inserts controls through the insert panel, then saves,
 * reopens, fills from goods or prints. Saved templates are read back from XML files under
 * ConstantClass.ROOT_PATH + "xml", and saved pictures from paths given relative to ROOT_PATH. The
 * reopen test restarts the app so Home lists what was written to disk. ShadowPrinterDevice is
 * installed for every test, so printing reaches the StubPrinter that the print test attaches.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorStart.clickInLatestDialog;
import static com.dalbetix.jiayinprint.editor.EditorStart.insert;
import static com.dalbetix.jiayinprint.editor.EditorStart.openFirstTile;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.panel;
import static com.dalbetix.jiayinprint.editor.EditorStart.pick;
import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static com.dalbetix.jiayinprint.editor.EditorStart.templates;
import static com.dalbetix.jiayinprint.editor.EditorStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.GoodClass;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.TemplatePainInsertFragment;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;
import com.dalbetix.jiayinprint.print.PrintSteps;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Opening the editor, saving and printing from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
public class EditorOpenSaveTest {
    // A fresh directory per test, given to the stub printer and deleted by JUnit afterwards.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newTemplateOpensAnEmptyLabelOfTheGivenSize() {
        PaintTemplateActivity editor = EditorStart.openNew("Shelf", 50, 25);
        VTemplatePaint pad = pad(editor);
        assertEquals("Shelf", ((TextView) editor.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(0, pad.GetBaseControls().size());
        // The print canvas is 8 dots a millimetre.
        assertEquals(400, pad.getmSaveBitmap().getWidth());
        // Same rule as the width: 25 mm × 8 = 200 dots.
        assertEquals(200, pad.getmSaveBitmap().getHeight());
        // The bottom slot of a new label holds the insert panel, before anything is selected.
        assertTrue(panel(editor) instanceof TemplatePainInsertFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargeLabelIsSavedWithAPictureOfTheWholeLabel() throws Exception {
        // A 100 x 50 mm label, so the saved picture must keep a 2:1 width to height ratio (checked
        // to within 0.02).
        PaintTemplateActivity editor = EditorStart.openNew("Wide", 100, 50);
        insert(editor, R.id.btRectange);
        // These two fields place the rectangle at 80 and 40 mm, that is 4/5 across and 4/5 down,
        // inside the bottom-right quarter scanned below.
        type(editor, R.id.position_size_edittext_left, "80");
        type(editor, R.id.position_size_edittext_right, "40");
        tap(editor, R.id.btSave);
        Element job = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(templates()[0])
                .getElementsByTagName("Job").item(0);
        // savePicturePath is stored relative to ROOT_PATH, so the two are joined to load the
        // picture.
        Bitmap picture = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + job.getAttribute("savePicturePath"));
        assertEquals(2.0, picture.getWidth() / (double) picture.getHeight(), 0.02);
        boolean drawn = false;
        // Any black pixel in the bottom-right quarter shows the picture covers the far end of the
        // label, not only the part near the origin.
        for (int x = picture.getWidth() * 3 / 4; x < picture.getWidth(); x++) {
            for (int y = picture.getHeight() * 3 / 4; y < picture.getHeight(); y++) {
                drawn |= picture.getPixel(x, y) == Color.BLACK;
            }
        }
        assertTrue(drawn);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedTemplateHoldsEachControlShowsOnHomeAndOpensAgain() throws Exception {
        // Text goes first so it is index 0 when reopened; the order makes the rectangle index 4
        // (Text, BarCode, QRCode, Time, Rect).
        PaintTemplateActivity editor = EditorStart.openNew("Shelf", 50, 25);
        insert(editor, R.id.btText);
        // The text panel shows right after the insert, so its content field edits the new text
        // control.
        type(editor, R.id.text_content_editText, "Apple");
        int[] buttons = {R.id.btBarCode, R.id.btQRCode, R.id.btTime, R.id.btRectange, R.id.btStraight, R.id.btTable};
        for (int button : buttons) {
            insert(editor, button);
        }
        // Class names taken before saving, in list order, so the comparison after reopening checks
        // both kinds and order.
        List<String> kinds = kinds(pad(editor).GetBaseControls());
        tap(editor, R.id.btSave);

        // The saved file's name ends with "-" and the template name, so this filter finds only
        // this label.
        File[] xmls = new File(ConstantClass.ROOT_PATH, "xml").listFiles((dir, name) -> name.endsWith("-Shelf.xml"));
        assertEquals(1, xmls.length);
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmls[0]);
        // One element per inserted control, so each tag appears exactly once.
        for (String tag : new String[]{"Text", "BarCode", "QRCode", "Time", "Rect", "Straight", "Table"}) {
            assertEquals(tag, 1, doc.getElementsByTagName(tag).getLength());
        }
        assertEquals("Apple", doc.getElementsByTagName("Text").item(0).getTextContent());
        Element job = (Element) doc.getElementsByTagName("Job").item(0);
        // The Job width keeps the millimetres typed in the form.
        assertEquals("50", job.getAttribute("width"));
        assertTrue(new File(ConstantClass.ROOT_PATH + job.getAttribute("savePicturePath")).isFile());

        // Restarting the app makes Home rebuild its list from the saved files.
        MainActivity main = AppRun.start(true);
        ListView tiles = main.findViewById(R.id.listView_home);
        assertEquals("Shelf", ((TextView) tiles.getChildAt(0).findViewById(R.id.label_name)).getText().toString());
        PaintTemplateActivity again = openFirstTile(main);
        assertEquals(kinds, kinds(pad(again).GetBaseControls()));
        assertEquals("Apple", ((TextControl) pad(again).GetBaseControls().get(0)).getMContent());
        // Its controls are drawn: the rectangle's outline is on the canvas.
        VTemplatePaint pad = pad(again);
        // The reopened pad is drawn into a bitmap of its own view size.
        Bitmap shown = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shown));
        MyRectF rect = pad.GetBaseControls().get(4).getMyRectF();
        boolean edge = false;
        // Walking down the vertical centre line from the rectangle's top to its centre must cross
        // the black top edge.
        for (int y = (int) rect.top; y < rect.centerY(); y++) {
            edge |= shown.getPixel((int) rect.centerX(), y) == Color.BLACK;
        }
        assertTrue(edge);
        // A pixel near the pad's bottom-right corner stays transparent, so drawing adds no opaque
        // background there.
        assertEquals(Color.TRANSPARENT, shown.getPixel(pad.getWidth() - 2, pad.getHeight() - 2));
    }

    @Test
    public void goodsFillTheTemplateAndUnfilledPlaceholdersDrop() throws Exception {
        PaintTemplateActivity editor = EditorStart.openNew("Price tag", 50, 25);
        insert(editor, R.id.btText);
        insert(editor, R.id.btText);
        // The second text shows the goods' type, which a scan never fills.
        tap(editor, R.id.fontfilltype_editText);
        // pick returns false when the picker has no such row, which fails the test rather than
        // saving a wrong fill type.
        assertTrue(pick(R.id.font_pickerview, "类型"));
        // The fill type is only kept once the sheet's save button is clicked.
        clickInLatestDialog(R.id.btFontSave);
        insert(editor, R.id.btBarCode);
        tap(editor, R.id.btSave);
        File xml = templates()[0];

        // As TemplateDetailActivity opens the editor after a scan.
        TemplatePropertyItem item = new TemplatePropertyItem();
        // The template's properties are read from the saved XML into item, as the intent extra
        // carries them.
        FileHandle.getTemplateTemplatePropertyItemByPath(xml.getAbsolutePath(), item);
        GoodClass good = new GoodClass();
        good.setgoodName("Cola 330ml");
        good.setgoodCode("6901234567892");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintTemplateActivity.class)
                .putExtra("TemplatePropertyItem", item).putExtra("GoodClass", good);
        // Building the activity from an intent, not through Home, is what lets the GoodClass extra
        // reach the editor.
        PaintTemplateActivity filled = Robolectric.buildActivity(PaintTemplateActivity.class, intent).setup().get();
        AppRun.idle();
        ArrayList<BaseControl> controls = pad(filled).GetBaseControls();
        // Three controls were saved; the text tied to the goods' type has no value to fill, so it
        // is dropped and two remain.
        assertEquals(2, controls.size());
        assertEquals("Cola 330ml", ((TextControl) controls.get(0)).getMContent());
        // The barcode's content is read through its parameter object and must equal the goods
        // code.
        assertEquals("6901234567892", ((BarCodeParamSetting) controls.get(1).CreateParamSetting()).textContent);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printFromTheEditorPrintsAReadableQrCode() throws Exception {
        // A bonded stub printer that writes its pages into this test's temporary folder.
        StubPrinter printer = StubPrinter.attach("EP-Printer", PrintSteps.MAC, folder.newFolder()).bond();
        PrintSteps.boundEarlier("EP-Printer");
        PaintTemplateActivity editor = EditorStart.openNew("Print me", 50, 25);
        insert(editor, R.id.btQRCode);
        type(editor, R.id.text_content_editText, "https://shop.example/item/7");
        tap(editor, R.id.btPrint);
        PrintSteps.confirmCopies("1");
        // Printing saves the template too: exactly one "-Print me.xml" file is on disk.
        assertEquals(1, new File(ConstantClass.ROOT_PATH, "xml").listFiles((dir, name) -> name.endsWith("-Print me.xml")).length);
        // Waits up to 10000 ms for one printed page.
        assertTrue(printer.awaitPages(1, 10000));

        // Decoding the printed page must give back the exact typed text, so the code survives
        // rendering and printing.
        assertEquals("https://shop.example/item/7", PrintSteps.decode(printer.getPages().get(0)));
    }

    // Simple class names in list order, comparable across a save and reopen where the control
    // objects differ.
    private static List<String> kinds(List<BaseControl> controls) {
        List<String> kinds = new ArrayList<>();
        for (BaseControl control : controls) {
            kinds.add(control.getClass().getSimpleName());
        }
        return kinds;
    }
}
