package unnamed;

import android.content.Context;

/** Reads a value of the app's plain key-value storage (StorageManager's preferences). */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** The int stored under key, or defaultValue when none is stored. */
    public static int getInt(int defaultValue, Context context, String key) {
        return new StorageManager(context).getInt(key, defaultValue);
    }
}
