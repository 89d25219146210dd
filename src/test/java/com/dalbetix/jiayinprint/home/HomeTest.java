/*
 * Exercises the Home tab of MainActivity in Robolectric, starting the app through AppRun and
 * idling the main looper after each click. Templates are written to disk by save, and a second
 * launch makes Home list them as tiles; tiles and tile read those tiles back out of the list rows,
 * and select opens a tile's bottom action panel, which the edit, print and delete taps need first.
 * Further tests cover search filtering, the carousel timer, the new-template form with its
 * validation toasts, and the instructions video.
 */
package com.dalbetix.jiayinprint.home;

import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.activity.Instructions;
import com.dalbetix.jiayinprint.activity.InstructionsDetail;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.view.HomeTemplateItemView;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Home tab's template tiles, search, carousel, tile actions, new template and instructions. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Current activity; reassigned on every launch, so helpers always search the latest one.
     */
    private MainActivity main;
    /**
     * Pear's XML and PNG files, kept so the delete test can check both files are removed.
     */
    private File[] pear;

    /** Saves a one-text template as the editor does (preview PNG, then FileHandle.saveToXml); returns its XML and PNG. */
    private File[] save(String name, int width, int height, int direct) {
        // The text control is drawn with main as context, so save needs an activity launched
        // first.
        TextControl text = new TextControl(main);
        text.setmContent(name);
        // The preview is 8 px per size unit: a 50×25 template gives a 400×200 bitmap, the width
        // checked on the Pear thumbnail.
        Bitmap preview = Bitmap.createBitmap(width * 8, height * 8, Bitmap.Config.ARGB_8888);
        text.drawGragh(new Canvas(preview));
        // The returned path is relative; it is stored in the XML as is and joined with ROOT_PATH
        // only for the File returned.
        String previewPath = PictureConvertBitmap.BitmapConvertPicture(preview, "save");
        String xml = TestFiles.saveTemplate(name, width, height, direct, "", previewPath, text);
        return new File[]{new File(xml), new File(ConstantClass.ROOT_PATH + previewPath)};
    }

    /** Launches the app once to save two templates, then again so Home lists them. */
    private void launchWithTwoTemplates() {
        // First launch provides the activity and file root the saves need.
        main = AppRun.start(true);
        save("Apple label", 40, 30, 0);
        pear = save("Pear label", 50, 25, 90);
        // Relaunching reloads Home, which then lists the two saved templates.
        main = AppRun.start(true);
    }

    private List<HomeTemplateItemView> tiles() {
        ListView list = main.findViewById(R.id.listView_home);
        List<HomeTemplateItemView> tiles = new ArrayList<>();
        // Each list row holds two tile slots; when the list itself is hidden no tiles are counted,
        // which is how the no-match search yields zero.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.homeTemplateItemView1, R.id.homeTemplateItemView2}) {
                HomeTemplateItemView tile = list.getChildAt(i).findViewById(id);
                // Unused slots are skipped, so a row with one filled slot adds one tile.
                if (tile.getVisibility() == View.VISIBLE) {
                    tiles.add(tile);
                }
            }
        }
        return tiles;
    }

    private HomeTemplateItemView tile(String name) {
        for (HomeTemplateItemView tile : tiles()) {
            if (name.equals(tile.getNameStr())) {
                return tile;
            }
        }
        // Fails the test naming the missing tile instead of returning null.
        throw new AssertionError("no tile " + name);
    }

    private void select(String name) {
        // The click goes to the tile's inner layout, which carries the click handler.
        tile(name).findViewById(R.id.linearLayout_template_item).performClick();
        AppRun.idle();
        // Selecting must open the bottom action panel titled with the tile's name.
        assertTrue(main.findViewById(R.id.lay_home_bottom).isShown());
        assertEquals(name, ((TextView) main.findViewById(R.id.label_moduleName)).getText().toString());
    }

    @Test
    public void homeListsTheSavedTemplatesAndTheCarouselTurns() {
        // With no templates saved, Home shows the add prompt instead of a list.
        main = AppRun.start(true);
        assertTrue(main.findViewById(R.id.linear_home_add_show).isShown());
        launchWithTwoTemplates();
        assertFalse(main.findViewById(R.id.linear_home_add_show).isShown());
        assertEquals(2, tiles().size());
        HomeTemplateItemView pear = tile("Pear label");
        // The description holds width x height, two spaces, then the print direction followed by
        // 度.
        assertEquals("50x25  90度", ((TextView) pear.findViewById(R.id.label_desc)).getText().toString());
        BitmapDrawable thumbnail = (BitmapDrawable) ((ImageView) pear.findViewById(R.id.label_image)).getDrawable();
        // 50 × 8 = 400, so the thumbnail is the preview save wrote.
        assertEquals(400, thumbnail.getBitmap().getWidth());

        ViewPager pager = main.findViewById(R.id.viewpager);
        int page = pager.getCurrentItem();
        // Four seconds of main-looper time advance the carousel by one page, and it keeps turning.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(page + 1, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(page + 2, pager.getCurrentItem());
    }

    @Test
    public void searchFiltersByNameAndEmptyRestoresAll() {
        launchWithTwoTemplates();
        SearchView search = main.findViewById(R.id.serchview);
        // "label" matches both names, so nothing is filtered out.
        search.setQuery("label", false);
        AppRun.idle();
        assertEquals(2, tiles().size());
        // The panel of a tile selected before the search closes with it, so it acts on no other tile.
        select("Apple label");
        search.setQuery("Pear", false);
        AppRun.idle();
        // Narrowing the results closes the panel opened for Apple.
        assertFalse(main.findViewById(R.id.lay_home_bottom).isShown());
        assertEquals(1, tiles().size());
        assertEquals("Pear label", tiles().get(0).getNameStr());
        search.setQuery("Plum", false);
        AppRun.idle();
        // A query matching nothing shows the empty-state add prompt.
        assertTrue(main.findViewById(R.id.linear_home_add_show).isShown());
        assertEquals(0, tiles().size());
        // A blank query counts as empty and restores the full list.
        search.setQuery(" ", false);
        AppRun.idle();
        assertEquals(2, tiles().size());
    }

    @Test
    public void selectedTileIsEditedPrintedOrDeleted() {
        launchWithTwoTemplates();
        select("Pear label");
        tap(main, R.id.linEdit);
        // Edit starts the editor on the selected template, loaded with its single text control.
        PaintTemplateActivity editor = AppRun.next(main, PaintTemplateActivity.class);
        assertEquals("Pear label", ((TextView) editor.findViewById(R.id.textViewName)).getText().toString());
        List<BaseControl> controls = ((VTemplatePaint) editor.findViewById(R.id.paintpad)).GetBaseControls();
        assertEquals(1, controls.size());
        assertEquals("Pear label", ((TextControl) controls.get(0)).getMContent());

        // No printer is bound yet, so printing begins with the binding prompt (location is on).
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        select("Pear label");
        tap(main, R.id.linPrint);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("请长按打印机开机键，打开打印机", shadowOf(prompt).getMessage().toString());
        // Cancelling the prompt leaves the template list as it was for the delete step.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();

        // Both files exist before deleting, so the later check proves deletion removed them.
        assertTrue(pear[0].exists() && pear[1].exists());
        select("Pear label");
        tap(main, R.id.linShanChu);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting needs the confirmation's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(pear[0].exists() || pear[1].exists());
        assertEquals(1, tiles().size());
        assertEquals("Apple label", tiles().get(0).getNameStr());
    }

    @Test
    public void newTemplateOpensTheEditorOnAnEmptyLabel() {
        main = AppRun.start(true);
        tap(main, R.id.linearLayout_new_add);
        NewTemplateActivity form = AppRun.next(main, NewTemplateActivity.class);
        ((EditText) form.findViewById(R.id.dialog_etx_broade)).setText("Box");
        ((EditText) form.findViewById(R.id.edit_width)).setText("50");
        // One tap of the minus button must leave the height at 29, the value checked below.
        tap(form, R.id.height_redule_button);
        tap(form, R.id.print_button);
        // The print-direction dialog sets 90 degrees.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_90_degree).performClick();
        AppRun.idle();
        tap(form, R.id.dialog_button_save);
        PaintTemplateActivity editor = AppRun.next(form, PaintTemplateActivity.class);
        // The form passes its settings to the editor as a serializable TemplatePropertyItem extra.
        TemplatePropertyItem item = (TemplatePropertyItem) editor.getIntent().getSerializableExtra("TemplatePropertyItem");
        assertEquals("Box", item.getName());
        assertEquals(50, item.getLenght());
        assertEquals(29, item.getHeight());
        assertEquals(90, item.getPrintDirect());
        assertEquals("Box", ((TextView) editor.findViewById(R.id.textViewName)).getText().toString());
        assertTrue(((VTemplatePaint) editor.findViewById(R.id.paintpad)).GetBaseControls().isEmpty());
    }

    @Test
    public void newTemplateRefusesEmptyNameAndSizesBelowOne() {
        main = AppRun.start(true);
        tap(main, R.id.linearLayout_new_add);
        NewTemplateActivity form = AppRun.next(main, NewTemplateActivity.class);
        // Each case is name, width, height and the expected toast; a width of 0 or a height of -2
        // get the same message as an empty field.
        String[][] cases = {{"", "40", "30", "名称不能为空"}, {"Box", "", "30", "宽度不能为空"}, {"Box", "40", "", "高度不能为空"},
                {"Box", "0", "30", "宽度不能为空"}, {"Box", "40", "-2", "高度不能为空"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.dialog_etx_broade)).setText(c[0]);
            ((EditText) form.findViewById(R.id.edit_width)).setText(c[1]);
            ((EditText) form.findViewById(R.id.edit_height)).setText(c[2]);
            tap(form, R.id.dialog_button_save);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No case may start the editor.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // A cleared size counts from 0 on its plus button.
        ((EditText) form.findViewById(R.id.edit_width)).setText("");
        // Plus on an empty width field treats it as 0, giving 1.
        tap(form, R.id.width_add_button);
        assertEquals("1", ((EditText) form.findViewById(R.id.edit_width)).getText().toString());
    }

    @Test
    public void instructionsPlayTheTutorialVideo() {
        main = AppRun.start(true);
        // The fourth Home item opens the instructions list, and its first entry opens the video
        // page.
        tap(main, R.id.linearLayout_template_item4);
        Instructions instructions = AppRun.next(main, Instructions.class);
        tap(instructions, R.id.linearLayout1);
        InstructionsDetail detail = AppRun.next(instructions, InstructionsDetail.class);
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.videoView));
        assertEquals("https://www.labelprint.example/tutorial.mp4", video.getVideoPath());
        // The video has started, not just loaded its path.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
