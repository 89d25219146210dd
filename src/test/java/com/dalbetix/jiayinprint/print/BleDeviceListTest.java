/*
 * Checks the BLE device list: Robolectric's shadow LE scanner returns two devices in range, the
 * activity lists only the printer, and tapping it connects over GATT. inRange puts a named device
 * into the scan results, and a connection interceptor gives the printer a discoverable service
 * once GATT connects. A simulated connection then must produce a success toast, a bound-list row
 * and the device saved through FileHandle and ConstantClass.DEVICEITEM.
 */
package com.dalbetix.jiayinprint.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.activity.DeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** The BLE printer list (DeviceListActivity, started by intent) scans through FastBle, lists printers, a tap connects. */
@RunWith(RobolectricTestRunner.class)
public class BleDeviceListTest {

    /**
     * Names the device and queues a scan result for it at -50 dBm signal, so scans started later
     * see it.
     */
    private static BluetoothDevice inRange(String name, String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        return device;
    }

    @Test
    public void scanListsPrintersAndATapConnects() throws Exception {
        // The adapter must be on for scanning to return results.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = AppRun.start(true);
        // A second device in range, so the list is shown to leave it out.
        inRange("Phone", "00:11:22:33:44:01");
        BluetoothDevice printer = inRange("ZNP-BLE", "00:11:22:33:44:02");
        // The printer's GATT: one service with a notify + write characteristic, found on discovery.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        ShadowBluetoothDevice shadow = shadowOf(printer);
        // The service is added whenever a GATT connection is made to the printer, so it is found
        // on service discovery.
        shadow.setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));

        // setup runs the full create-start-resume lifecycle, starting the scan.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        AppRun.idle();
        ListView scanned = list.findViewById(R.id.scan_devices);
        // Of the two devices in range, only the printer is listed.
        assertEquals(1, scanned.getAdapter().getCount());
        assertEquals("ZNP-BLE", ((DeviceItem) scanned.getAdapter().getItem(0)).getBluetoothName());

        scanned.performItemClick(scanned.getAdapter().getView(0, null, scanned), 0, 0);
        AppRun.idle();
        // The connect callback fires only when the shadow reports the connection state change.
        shadow.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppRun.idle();
        assertEquals("ZNP-BLE连接成功", ShadowToast.getTextOfLatestToast());
        ListView bound = list.findViewById(R.id.binding_devices);
        assertEquals("ZNP-BLE", ((TextView) bound.getAdapter().getView(0, null, bound).findViewById(R.id.bluetoothname)).getText());
        // The connected printer's MAC is saved to file and set as the global device.
        assertEquals("00:11:22:33:44:02", FileHandle.getDeviceName().getBluetoothMacAddress());
        assertEquals("00:11:22:33:44:02", ConstantClass.DEVICEITEM.getBluetoothMacAddress());
    }
}
