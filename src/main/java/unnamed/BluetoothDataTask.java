package unnamed;

import android.content.Context;

import androidx.work.Data;

import com.google.gson.Gson;
import com.privilia.core.data.device.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * BlueToothDataWorker's task, the Bluetooth counterpart of WifiEventUploader: posts the stored Bluetooth collection
 * events (pref_bt_col_events) in the same envelope, as one gzip-encoded JSON body. The reply is the driver's known
 * Bluetooth devices (JsonResponseParser reads it), which BtDevicesCallback stores as the known cars list. The tree
 * names no route for the events: it is the Wi-Fi events' one (client/wifi/events) for Bluetooth. With no stored event
 * nothing is sent and the run reports SUCCESS.
 */
public final class BluetoothDataTask implements WorkerTask {
    @Override
    public final void cancel() {
    }

    @Override
    public final void start(Context context, Data params, PermissionHelper permissionHelper) {
        ArrayList events = ObservableBase.loadBtColEvents();
        if (events.isEmpty()) {
            permissionHelper.postStatus(TaskResult.SUCCESS);
            return;
        }
        ApiClient2 client = AppServices.networkManager.getClient(RequestType2.GZIP);
        String json = new Gson().toJson(new BaseEvent.JsonDataWrapper(events));
        ApiClient.post(client, "client/bt/events", new HashMap(), json, "BtApi", new JsonResponseParser(),
                new BtDevicesCallback(new StatusCallbackAdapter(permissionHelper)));
    }
}
