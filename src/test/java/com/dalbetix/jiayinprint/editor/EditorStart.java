package com.dalbetix.jiayinprint.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.TemplatePainInsertFragment;
import com.dalbetix.jiayinprint.view.PickerView;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The editor tests' way in: Home → new → name and size → OK, and the taps, drags and picks a user makes there. */
public final class EditorStart {
    private EditorStart() {
    }

    /** Starts the app and fills NewTemplateActivity; returns its OK's editor (the form stays below it). */
    static PaintTemplateActivity openNew(String name, int width, int height) {
        return openNewController(name, width, height).get();
    }

    static ActivityController<PaintTemplateActivity> openNewController(String name, int width, int height) {
        MainActivity main = AppRun.start(true);
        main.findViewById(R.id.linearLayout_new_add).performClick();
        AppRun.idle();
        NewTemplateActivity form = AppRun.next(main, NewTemplateActivity.class);
        ((EditText) form.findViewById(R.id.dialog_etx_broade)).setText(name);
        ((EditText) form.findViewById(R.id.edit_width)).setText(String.valueOf(width));
        ((EditText) form.findViewById(R.id.edit_height)).setText(String.valueOf(height));
        form.findViewById(R.id.dialog_button_save).performClick();
        AppRun.idle();
        return AppRun.nextController(form, PaintTemplateActivity.class);
    }

    /** Opens Home's first template in the editor. */
    static PaintTemplateActivity openFirstTile(MainActivity main) {
        ListView list = main.findViewById(R.id.listView_home);
        list.getAdapter().getView(0, null, list).findViewById(R.id.linearLayout_template_item).performClick();
        tap(main, R.id.linEdit);
        return AppRun.next(main, PaintTemplateActivity.class);
    }

    static File[] templates() {
        return new File(ConstantClass.ROOT_PATH + "/xml").listFiles((dir, name) -> name.endsWith(".xml"));
    }

    static VTemplatePaint pad(Activity editor) {
        return editor.findViewById(R.id.paintpad);
    }

    static Fragment panel(PaintTemplateActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.lay_template_bottom);
    }

    /** Clicks a view of the activity (in the editor, also of the panel on show). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    static void type(Activity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
        AppRun.idle();
    }

    /** An element from the insert panel, opening that panel first through the toolbar when another shows. */
    static void insert(PaintTemplateActivity editor, int id) {
        if (!(panel(editor) instanceof TemplatePainInsertFragment)) {
            tap(editor, R.id.btInsert);
        }
        tap(editor, id);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        AppRun.idle();
    }

    static void tapAt(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Taps the picker the given number of rows below its middle row (above when negative), as a user picks a row of the wheel. */
    public static void tapRow(PickerView picker, int rows) {
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, picker.getResources().getDisplayMetrics());
        tapAt(picker, picker.getWidth() / 2f, picker.getHeight() / 2f + rows * row);
    }

    /** Taps rows of the latest sheet's picker until it shows wanted, as a user turns the wheel; false if it has no such row. */
    static boolean pick(int pickerId, String wanted) {
        PickerView picker = ShadowDialog.getLatestDialog().findViewById(pickerId);
        tapRow(picker, -50);
        String last = null;
        while (!picker.getSelectString().equals(wanted) && !picker.getSelectString().equals(last)) {
            last = picker.getSelectString();
            tapRow(picker, 1);
        }
        return picker.getSelectString().equals(wanted);
    }

    static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        AppRun.idle();
    }

    /** Answers the image pick the editor asked for with a PNG of the given size written under ROOT_PATH. */
    static void answerImagePick(PaintTemplateActivity editor, int width, int height) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) {
            throw new AssertionError("expected an image pick, got " + (asked == null ? null : asked.intent));
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            image.setRGB(x, height / 2, 0xFF000000);
        }
        File png = new File(ConstantClass.ROOT_PATH, "camera-" + width + "x" + height + ".png");
        ImageIO.write(image, "png", png);
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.idle();
    }
}
