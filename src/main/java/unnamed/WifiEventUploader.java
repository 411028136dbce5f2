/*
 * Worker task that uploads stored Wi-Fi collection events. It reports SUCCESS straight away when
 * Wi-Fi scan collection is disabled in the configuration or nothing is stored. Otherwise it
 * serializes the events into a JSON wrapper with Gson and posts them through the GZIP network
 * client. The final status is left to a callback that reports through the same status sink.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.Data;

import com.privilia.core.data.device.BaseEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class WifiEventUploader implements WorkerTask {
    /**
     * No cancellation work: once start has issued the post, nothing here stops it.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void start(Context context, Data params, PermissionHelper permissionHelper) {
        // Nothing to send while Wi-Fi event upload is switched off in the configuration
        if (!AppServices.configController.getConfig().dataCollection.trip.wifiScan.enabled) {
            permissionHelper.postStatus(TaskResult.SUCCESS);
            return;
        }
        // A null list and an empty list are both treated as nothing to send.
        ArrayList events = FileUtil.loadWifiCollectionEvents();
        if (events == null || events.isEmpty()) {
            permissionHelper.postStatus(TaskResult.SUCCESS);
            return;
        }
        // The GZIP request type selects which client sends the body.
        ApiClient2 networkManagerInstance = AppServices.networkManager.getClient(RequestType2.GZIP);
        WifiEventsAction action = new WifiEventsAction();
        StatusCallbackAdapter callbackAdapter = new StatusCallbackAdapter(permissionHelper);
        BaseEvent.JsonDataWrapper jsonDataWrapper = new BaseEvent.JsonDataWrapper(events);
        Gson gson = new Gson();
        HashMap hashMap = new HashMap();
        String json = gson.toJson(jsonDataWrapper);
        // Gson.toJson does not return null for a non-null object, so this check holds.
        Intrinsics.checkNotNull(json);
        // An empty map is passed alongside the JSON body and the "WifiApi" tag. WifiEventsCallback
        // wraps the status adapter, so completion is reported there rather than here.
        ApiClient.post(networkManagerInstance, "client/wifi/events", hashMap, json, "WifiApi", action,
                new WifiEventsCallback(callbackAdapter));
    }
}
