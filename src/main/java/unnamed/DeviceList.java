/*
 * Keeps an in-memory list of devices and implements the worker callbacks, with the scan, stop,
 * loss and reset events doing nothing. Devices enter only through addPayload and are found again
 * by MAC address.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class DeviceList implements WorkerDelegate {
    public ArrayList devices;

    public DeviceList() {
        this.devices = new ArrayList();
    }

    public DeviceList(int seen) {
    }

    /**
     * A DeviceRecord is appended and a DeviceGroup adds each of its records in order; any other
     * FormatNode is ignored. Nothing checks for duplicates, so a record added twice appears twice.
     */
    public void addPayload(FormatNode format) {
        Intrinsics.checkNotNullParameter(format, "format");
        if (format instanceof DeviceRecord) {
            this.getDevices().add(format);
        } else if (format instanceof DeviceGroup) {
            for (DeviceRecord node : (List<DeviceRecord>) ((DeviceGroup) format).records) {
                this.getDevices().add(node);
            }
        }
    }

    @Override
    public void onScanResult(String tag, String mac, String rssi, BleDevice device, LazyInitializer data) {
        Intrinsics.checkNotNullParameter(device, "device");
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public BleDevice findDevice(String macAddress) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Iterable devices = this.devices;
        ArrayList matches = new ArrayList();
        for (Object device : devices) {
            if (Intrinsics.areEqual(((BleDevice) device).mac, macAddress)) {
                matches.add(device);
            }
        }

        return (BleDevice) CollectionsKt.getOrNull(matches, 0);
    }

    @Override
    public void onDeviceLost(String tag, BleDevice device, LazyInitializer data) {
        Intrinsics.checkNotNullParameter(device, "device");
    }

    @Override
    public void onReset() {
    }

    @Override
    public ArrayList getDevices() {
        return this.devices;
    }

    @Override
    public BleDevice findDeviceByMacAddress(String macAddress) {
        return findDevice(macAddress);
    }

    /**
     * The simulated vehicles live in memory only, so there is nothing to save.
     */
    @Override
    public void refreshDevices() {
    }
}
