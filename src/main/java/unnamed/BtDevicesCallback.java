package unnamed;

import com.privilia.core.data.device.BaseEvent;

/**
 * The Bluetooth events upload's reply (BluetoothDataTask): the driver's known Bluetooth devices, as JsonResponseParser
 * reads them, are stored as the list BtStateReceiver starts a car's trip by (pref_bt_dev_list); the worker's status
 * follows whether the server took the events.
 */
public final class BtDevicesCallback implements HttpResponseCallback {
    public final StatusCallbackAdapter adapter;

    public BtDevicesCallback(StatusCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(UploadResult result) {
        BaseEvent.JsonDataWrapper reply = (BaseEvent.JsonDataWrapper) result.data;
        if (reply != null && reply.getContent() != null) {
            AppServices.getStorageManager().putString("pref_bt_dev_list", AppServices.getGson().toJson(reply.getContent()), false);
        }
        adapter.onUploaded(reply != null);
    }
}
