package com.google.firebase.remoteconfig.internal;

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
}
