package com.facebook.cache.disk;

import java.io.File;

/**
 * Hands the project's copy of DefaultDiskStorage's inserter (SessionManager2's moveToFinalLocation) the
 * package-private DefaultDiskStorage.getContentFileFor, and its purge visitor's copy (ConnectionNotifier) the temp-file
 * lifetime.
 */
public final class DiskStorageBridge {
    private DiskStorageBridge() {
    }

    public static File getContentFileFor(DefaultDiskStorage storage, String resourceId) {
        return storage.getContentFileFor(resourceId);
    }

    public static long tempFileLifetime() {
        return DefaultDiskStorage.TEMP_FILE_LIFETIME_MS;
    }
}
