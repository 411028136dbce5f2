package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Whether the app's external storage is mounted (AppCoordinator.initialize). While it is not, a
 * MEDIA_MOUNTED receiver (mountReceiver) is registered that reads the state again when it arrives.
 */
public final class StorageMonitor {
    public boolean mounted;
    public Object mountReceiver;

    /** The monitor AppCoordinator.initialize installed last (StorageManager.refresh reads its state again). */
    private static StorageMonitor current;

    public StorageMonitor() {
        current = this;
    }

    /** Reads the mount state again for the installed monitor. */
    public static void refreshCurrent(Context context) {
        StorageMonitor monitor = current;
        if (monitor != null && context != null) {
            monitor.mounted = monitor.isMounted(context);
        }
    }

    public boolean isMounted(Context context) {
        File dir = context.getExternalFilesDir(null);
        String state = dir != null ? Environment.getExternalStorageState(dir) : Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
