package com.dalbetix.jiayinprint.print;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.RectControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.BluetoohOperate;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.host.StubPrinter;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps the printing tests share: a bound printer, label elements, the print dialog. */
public final class PrintSteps {
    static final String NAME = "EP-300";
    public static final String MAC = "00:11:22:33:44:55";

    private PrintSteps() {
    }

    /** A printer bound on an earlier run: bindDevice.xml as the app writes it, read at the next start. */
    public static void boundEarlier(String name) {
        ConstantClass.ROOT_PATH = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        DeviceItem device = new DeviceItem();
        device.setBluetoothName(name);
        device.setBluetoothMacAddress(MAC);
        FileHandle.saveBindDeviceNameToXml(device);
    }

    /** Closes the link and gives the next run the fresh BluetoohOperate a new process has (tests share one JVM). */
    static void endProcess() {
        ConstantClass.bluetoohOperate.stop();
        ConstantClass.bluetoohOperate = new BluetoohOperate();
    }

    /** A rectangle as the editor's panel sets it (mm). */
    static RectControl rect(Activity activity, float x, float y, float width, float height) {
        RectControl rect = new RectControl(activity);
        RectParamSetting setting = (RectParamSetting) rect.CreateParamSetting();
        setting.positionX = x;
        setting.positontY = y;
        setting.width = width;
        setting.height = height;
        rect.paramSettingChange(setting);
        return rect;
    }

    /** A text element filled from an Excel column. */
    static TextControl text(Activity activity, String column) {
        TextControl text = new TextControl(activity);
        TextParamSetting setting = (TextParamSetting) text.CreateParamSetting();
        setting.dataSouce = column;
        setting.positionX = 2;
        setting.positontY = 16;
        setting.width = 36;
        setting.fontSize = 4;
        text.paramSettingChange(setting);
        return text;
    }

    /** Home lists the templates again (back from Settings), selects the first and taps print. */
    static void printFirstTemplate(MainActivity main) {
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.idle();
        main.findViewById(R.id.navigation_home).performClick();
        AppRun.idle();
        ListView list = main.findViewById(R.id.listView_home);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.homeTemplateItemView1).findViewById(R.id.linearLayout_template_item).performClick();
        AppRun.idle();
        main.findViewById(R.id.linPrint).performClick();
        AppRun.idle();
    }

    /** Waits for the print dialog (dialog_printinfo), shown once the app has connected. */
    static AlertDialog awaitPrintDialog() throws InterruptedException {
        AppRun.waitFor("the print dialog", () -> printDialog() != null);
        return printDialog();
    }

    public static void confirmCopies(String copies) throws InterruptedException {
        confirmCopies(awaitPrintDialog(), copies);
    }

    static void confirmCopies(AlertDialog dialog, String copies) {
        ((EditText) dialog.findViewById(R.id.printNumberEditText)).setText(copies);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    private static AlertDialog printDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.printNumberEditText) != null ? dialog : null;
    }

    /** The print progress dialog, once it has closed: all pages sent (or cancelled). */
    static void awaitPrintEnd() throws InterruptedException {
        Dialog progress = ShadowDialog.getLatestDialog();
        AppRun.waitFor("the print to end", () -> !progress.isShowing());
    }

    /** The text of the barcode or QR code printed on the page. */
    public static String decode(StubPrinter.Page page) throws NotFoundException {
        int[] pixels = new int[page.width * page.height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = page.isBlack(i % page.width, i / page.width) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(page.width, page.height, pixels)))).getText();
    }

    /** Bounding box of a page's black dots: {left, top, right, bottom}, or null when blank. */
    static int[] ink(StubPrinter.Page page) {
        int[] box = null;
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < page.width; x++) {
                if (page.isBlack(x, y)) {
                    box = box == null ? new int[]{x, y, x, y}
                            : new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }
}
