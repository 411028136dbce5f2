package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.ArrayList;

/**
 * Told the BLE scan's results (ComponentRuntime kind 2): the first tag found becomes the manager's selected tag
 * and goes to the scan's result handler; a scan that found none hands on null. Results of a scan that another one
 * replaced, or whose screen is gone, are dropped.
 */
public final class ScanListener implements ListCallback {
    public final ScanContext scanContext;
    public final TagManager manager;
    public final ScanResultHandler resultHandler;

    public ScanListener(ScanContext scanContext, TagManager manager, ScanResultHandler resultHandler) {
        this.scanContext = scanContext;
        this.manager = manager;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onListReady(ArrayList arrayList) {
        if (manager.scanCallback != resultHandler || scanContext.isGone()) {
            return;
        }
        BleDevice found = null;
        for (Object item : arrayList) {
            ScanResult result = (ScanResult) item;
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            found = new BleDevice(0, 0L, name == null ? "" : name, result.getDevice().getAddress(), "", "", "", "");
            break;
        }
        manager.selectedTag = found;
        manager.scanCallback = null;
        resultHandler.onTagFound(found);
    }
}
