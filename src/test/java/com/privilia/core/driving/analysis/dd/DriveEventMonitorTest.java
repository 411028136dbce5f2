package com.privilia.core.driving.analysis.dd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.privilia.ProviderRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

@RunWith(ProviderRunner.class)
public class DriveEventMonitorTest {

    /** A monitor started again after a stop logs calls and Bluetooth connections as it did the first time. */
    @Test
    public void aRestartedMonitorLogsCallsAndBluetoothConnectionsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        DriveEventMonitor monitor = new DriveEventMonitor(app);
        monitor.start();
        monitor.stop();
        monitor.eventLog.getEntries().clear();
        monitor.start();

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", "RINGING"));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB")));
        ShadowLooper.idleMainLooper();
        monitor.stop();

        List<String> logged = new ArrayList<>();
        for (Object event : monitor.eventLog.getEntries()) {
            if (event instanceof CallEventsLog$CallDDEvent) {
                logged.add("call " + ((CallEventsLog$CallDDEvent) event).callState);
            } else if (event instanceof BluetoothEventsLog.BluetoothDDEvent) {
                logged.add("bt");
            }
        }
        assertEquals(List.of("call RINGING", "bt"), logged);
    }
}
