package unnamed;

import android.content.Context;

import androidx.work.Data;

/**
 * BlueToothDataWorker's task, the Bluetooth counterpart of WifiEventUploader: it would post the stored Bluetooth
 * collection events (pref_bt_col_events). The first commit names no endpoint for them, so nothing is read, sent or
 * cleared: the run reports SUCCESS, as the uploader's runs with nothing to send do.
 */
public final class BluetoothDataTask implements WorkerTask {
    @Override
    public final void cancel() {
    }

    @Override
    public final void start(Context context, Data params, PermissionHelper permissionHelper) {
        permissionHelper.postStatus(TaskResult.SUCCESS);
    }
}
