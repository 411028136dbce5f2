package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.RemoteConfigBridge;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * firebase-config's ConfigFetchHandler as its copied fetch steps (MultiCallback2 kinds 8 and 9,
 * FetchContinuation) hold it: its private metadata client, fetched-configs cache and executor,
 * and its private fetchIfCacheExpiredAndNotThrottled and fetchFromBackend, through LibraryFields.
 */
public final class FetchConfig {
    public final ConfigFetchHandler handler;
    public final ConfigStorage metadata;
    public final ConfigStorageCache configCache;
    public final Executor executor;

    public FetchConfig(ConfigFetchHandler handler) {
        this.handler = handler;
        this.metadata = new ConfigStorage((ConfigMetadataClient) LibraryFields.get(handler, "frcMetadata"));
        ConfigCacheClient cache = (ConfigCacheClient) LibraryFields.get(handler, "fetchedConfigsCache");
        this.configCache = new ConfigStorageCache((Executor) LibraryFields.get(cache, "executor"), (ConfigStorageClient) LibraryFields.get(cache, "storageClient"));
        this.executor = (Executor) LibraryFields.get(handler, "executor");
    }

    public Task fetch(Task cachedFetchConfigsTask, long minimumFetchIntervalInSeconds, Map extraHttpHeaders) {
        return (Task) LibraryFields.call(handler, "fetchIfCacheExpiredAndNotThrottled", cachedFetchConfigsTask, minimumFetchIntervalInSeconds, extraHttpHeaders);
    }

    /** The backend's answer as a SlotEntry: type = the response status, descriptor = the fetched configs, label = the ETag. */
    public SlotEntry fetchFromBackend(String installationId, String installationToken, Date currentTime, HashMap customFetchHeaders) throws FirebaseRemoteConfigException {
        ConfigFetchHandler.FetchResponse response;
        try {
            response = (ConfigFetchHandler.FetchResponse) LibraryFields.call(handler, "fetchFromBackend", installationId, installationToken, currentTime, customFetchHeaders);
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof InvocationTargetException && ((InvocationTargetException) e.getCause()).getTargetException() instanceof FirebaseRemoteConfigException) {
                throw (FirebaseRemoteConfigException) ((InvocationTargetException) e.getCause()).getTargetException();
            }
            throw e;
        }
        return new SlotEntry(RemoteConfigBridge.fetchStatus(response), response.getFetchedConfigs(), RemoteConfigBridge.fetchETag(response));
    }
}
