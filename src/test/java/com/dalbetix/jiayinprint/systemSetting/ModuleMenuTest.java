/*
 * Tests the admin category screen against a server started from a data directory. setUp starts the
 * server, stores an admin count preference, opens the screen and waits for the server's two
 * categories. shownNames reads the list rows and serverNames reads server.categories, so each step
 * compares the screen with what the server holds. answer fills and confirms the latest alert
 * dialog.
 */
package com.dalbetix.jiayinprint.systemSetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.DataItem.TemplateOneLevel;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.ModuleMenuActivity;
import com.dalbetix.jiayinprint.host.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Settings → Categories, shown to an admin: list, add, rename, delete on the server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleMenuTest {
    /**
     * Kept so tests can read the server's category list directly, independent of the screen.
     */
    private StubServer server;
    private ModuleMenuActivity menu;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(new File("stubs/host/server-data"));
        // Admin rights were granted on an earlier launch (FeedBackActivity's admin entry).
        RuntimeEnvironment.getApplication().getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE).edit()
                .putInt("zhongnengprinter_admin_count", 2).commit();
        // The preference is committed before the app starts, so it is already stored when the
        // screen opens.
        menu = SettingsRun.open(AppRun.start(true), R.id.moduleMenu, ModuleMenuActivity.class);
        list = menu.findViewById(R.id.listView_info);
        AppRun.waitFor("categories", () -> list.getAdapter().getCount() == 2);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so the names reflect its current data.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private List<String> serverNames() {
        List<String> names = new ArrayList<>();
        // Each entry is a map with at least "name" and "id"; the order is the server's.
        for (Map<String, String> category : server.categories) {
            names.add(category.get("name"));
        }
        return names;
    }

    /** Types name into the latest dialog's field and confirms. */
    private static void answer(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null confirms without typing; the delete prompt is answered this way.
        if (name != null) {
            ((EditText) shadowOf(dialog).getView()).setText(name);
        }
        // Idling after the click runs the work the click handler posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    @Test
    public void addRenameDeleteChangeServerAndList() throws Exception {
        assertEquals(List.of("商品标签", "价格标签"), shownNames());

        menu.findViewById(R.id.fbadd).performClick();
        AppRun.idle();
        answer("饮料标签");
        // The add reaches the server asynchronously, so the test waits for the reloaded third row.
        AppRun.waitFor("added category", () -> list.getAdapter().getCount() == 3);
        assertEquals(List.of("商品标签", "价格标签", "饮料标签"), serverNames());
        assertEquals(serverNames(), shownNames());
        // The new row's id must equal the id the server assigned, so the row comes from the
        // server's data.
        String newId = ((TemplateOneLevel) list.getAdapter().getItem(2)).id;
        assertEquals(server.categories.get(2).get("id"), newId);

        // module_edit on the new row opens the rename dialog that answer fills.
        list.getAdapter().getView(2, null, list).findViewById(R.id.module_edit).performClick();
        AppRun.idle();
        answer("酒水标签");
        AppRun.waitFor("renamed category", () -> shownNames().contains("酒水标签"));
        assertEquals(List.of("商品标签", "价格标签", "酒水标签"), serverNames());

        list.getAdapter().getView(0, null, list).findViewById(R.id.module_delete).performClick();
        AppRun.idle();
        answer(null);
        AppRun.waitFor("deleted category", () -> list.getAdapter().getCount() == 2);
        // After deleting row 0, the remaining two keep their order.
        assertEquals(List.of("价格标签", "酒水标签"), serverNames());
        assertEquals(serverNames(), shownNames());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        menu.findViewById(R.id.fbadd).performClick();
        AppRun.idle();
        answer("");
        // An empty add is refused with a toast.
        assertEquals("名称不能为空!", ShadowToast.getTextOfLatestToast());

        list.getAdapter().getView(0, null, list).findViewById(R.id.module_edit).performClick();
        AppRun.idle();
        answer("");
        // The empty rename shows no asserted toast. The pause and idle give any request time to
        // land before both lists are checked unchanged.
        Thread.sleep(300);
        AppRun.idle();
        assertEquals(List.of("商品标签", "价格标签"), serverNames());
        assertEquals(serverNames(), shownNames());
    }
}
