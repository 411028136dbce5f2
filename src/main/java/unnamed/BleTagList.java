package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The enrollment's BLE tags (Dispatcher.fetchBleTags, GET enrollments/{e}/ble_tags): the reply's "data" list read
 * as BleDevice (tag id, MAC, vehicle, name and versions), which then replaces the repository's list and is saved.
 * A failed fetch leaves the list as it was.
 */
public final class BleTagList implements ResponseHandler2, HttpResponseCallback {
    /** The repository's tags after each fetch, kept or failed (the tag screen waits for them after a refusal). */
    public static final EventBuffer<ArrayList> fetched = new EventBuffer<>();

    public final Dispatcher repository;

    public BleTagList(Dispatcher repository) {
        this.repository = repository;
    }

    @Override
    public Object parseResponse(int statusCode, String body) throws JSONException {
        if (statusCode != 200 || body == null) {
            return null;
        }
        JSONArray tags = new JSONObject(body).optJSONArray("data");
        ArrayList<BleDevice> devices = new ArrayList<>();
        for (int i = 0; tags != null && i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            devices.add(new BleDevice(0, 0L, tag.optString("tag_name"), tag.optString("tag_mac_address"),
                    tag.optString("tag_fw_version"), tag.optString("tag_hw_version"), tag.optString("vehicle_id"), tag.optString("tag_id")));
        }
        return devices;
    }

    @Override
    public void onResult(UploadResult result) {
        if (result.data instanceof ArrayList) {
            ArrayList devices = repository.getDevices();
            devices.clear();
            devices.addAll((ArrayList) result.data);
            repository.refreshDevices();
        }
        fetched.post(repository.getDevices());
    }
}
