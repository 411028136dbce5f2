package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

/**
 * Remote Config's cache write (ConfigCacheClient.put's first step): stores the descriptor in the
 * cache's storage file on the cache executor. Kind 1 is the write, the only kind the code creates.
 */
public final class StorageCallable implements Callable {
    public final ConfigStorageCache cache;
    public final int kind;
    public final ConfigContainer descriptor;

    public StorageCallable(ConfigStorageCache cache, int kind, ConfigContainer descriptor) {
        this.cache = cache;
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Object call() throws Exception {
        return this.cache.fileStore.write(this.descriptor);
    }
}
