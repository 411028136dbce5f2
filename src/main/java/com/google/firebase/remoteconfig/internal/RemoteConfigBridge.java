package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands on firebase-config's package-private members that the project's copied roles call from package unnamed. */
public final class RemoteConfigBridge {
    private RemoteConfigBridge() {
    }

    public static ConfigContainer copyOf(JSONObject json) throws JSONException {
        return ConfigContainer.copyOf(json);
    }

    public static String fileName(ConfigStorageClient client) {
        return client.getFileName();
    }

    public static Object getRealtimeBackoffMetadata(ConfigMetadataClient client) {
        return client.getRealtimeBackoffMetadata();
    }

    public static Date getBackoffEndTime(Object realtimeBackoffMetadata) {
        return ((ConfigMetadataClient.RealtimeBackoffMetadata) realtimeBackoffMetadata).getBackoffEndTime();
    }

    public static void setRealtimeBackoffMetadata(ConfigMetadataClient client, int numFailedStreams, Date backoffEndTime) {
        client.setRealtimeBackoffMetadata(numFailedStreams, backoffEndTime);
    }

    public static Date noBackoffTime() {
        return ConfigMetadataClient.NO_BACKOFF_TIME;
    }

    public static int fetchStatus(ConfigFetchHandler.FetchResponse response) {
        return response.getStatus();
    }

    public static String fetchETag(ConfigFetchHandler.FetchResponse response) {
        return response.getLastFetchETag();
    }
}
