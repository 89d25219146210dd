// The app's start on the host (not a test: plain `mvn test` skips it). It launches MainActivity under
// Robolectric with the stand-in server and printer as its peers, does what the user does on a first
// launch (grants, taps Agree) and writes a PNG of each screen shown to target/screens/.
// Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package com.dalbetix.jiayinprint.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = {ShadowPrinterDevice.class})
public class AppStart {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        StubServer.start(new File("stubs/host/server-data"));
        StubPrinter.attach("EP-Printer", "00:11:22:33:44:55", new File("target/printer")).bond();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The phone the app runs on has Bluetooth LE.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        screens.mkdirs();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        write(privacy.getWindow().getDecorView(), "1-privacy.png");
        privacy.findViewById(R.id.btn_agree).performClick();
        idle();
        write(main.getWindow().getDecorView(), "2-home.png");
        System.out.println("screens: " + screens.getAbsolutePath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void write(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
