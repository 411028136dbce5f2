package unnamed;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.driving.analysis.dd.BluetoothEventsLog;

import java.util.ArrayList;

/**
 * Kind 7: the Bluetooth monitor's first look at the devices already connected when the drive-event monitor starts
 * (DriveEventMonitor.start asks SystemUtils for them). Each goes to the monitor's event log as a connection, as the
 * monitor's receiver logs one that connects later ("None" for an unnamed device).
 */
public final class StartDevicesListener implements BtDeviceListener {
    public final int kind;
    public final Object target;

    public StartDevicesListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDevicesDetected(ArrayList devices) {
        FilterConfig eventLog = (FilterConfig) ((ReportBuilder) target).holder;
        for (Object item : devices) {
            BTDeviceData device = (BTDeviceData) item;
            String name = device.getName() != null ? device.getName() : "None";
            eventLog.addEvent(new BluetoothEventsLog.BluetoothDDEvent(name, device.getDeviceClass(), 2));
        }
    }
}
