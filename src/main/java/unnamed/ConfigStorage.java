package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

/**
 * firebase-config's ConfigMetadataClient as the fetch steps write it: its private preferences
 * (frcMetadata) and the lock of the fetch status (frcInfoLock), through LibraryFields.
 */
public final class ConfigStorage {
    public final Object lock;
    public final SharedPreferences preferences;

    public ConfigStorage(ConfigMetadataClient client) {
        this.lock = LibraryFields.get(client, "frcInfoLock");
        this.preferences = (SharedPreferences) LibraryFields.get(client, "frcMetadata");
    }
}
