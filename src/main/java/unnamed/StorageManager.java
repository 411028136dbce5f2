package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain key-value storage (shared preferences "drv_unencrypted_sp"). The boolean on the
 * writers asks for a synchronous commit; otherwise the write is applied in the background.
 */
public final class StorageManager {
    public final SharedPreferences prefs;

    public StorageManager(Context context) {
        this.prefs = context.getSharedPreferences("drv_unencrypted_sp", 0);
    }

    /** The store SecureStore keeps its encrypted values in: this one (clearAppData empties it, then writes back what must survive). */
    public StorageManager getSecurePreferences() {
        return this;
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String readString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putString(String key, String value, boolean now) {
        finish(prefs.edit().putString(key, value), now);
    }

    public void putBoolean(String key, boolean value, boolean now) {
        finish(prefs.edit().putBoolean(key, value), now);
    }

    public void putInt(String key, int value, boolean now) {
        finish(prefs.edit().putInt(key, value), now);
    }

    public void putLong(String key, long value, boolean now) {
        finish(prefs.edit().putLong(key, value), now);
    }

    /** Stores a value by its type: String, Boolean, Integer, Long or Float. */
    public void put(String key, Object value, boolean now) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        finish(editor, now);
    }

    public void putValue(String key, Object value, boolean now) {
        put(key, value, now);
    }

    /** Sets a boolean flag to true. */
    public void putFlag(String key) {
        finish(prefs.edit().putBoolean(key, true), false);
    }

    public void remove(String key) {
        finish(prefs.edit().remove(key), false);
    }

    /**
     * Drops the stored value under key (the debug server switch's "stack_storage" URL), so that the
     * next read falls back to the server type chosen in the preferences.
     */
    public void selectStorage(String key) {
        remove(key);
    }

    /** Reads the app storage's mount state again (MainActivity.onResume), for the installed StorageMonitor. */
    public static void refresh() {
        StorageMonitor.refreshCurrent(AppContainer.getInstance().context);
    }

    private static void finish(SharedPreferences.Editor editor, boolean now) {
        if (now) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** The stored int under the key, or the default (the crash report's config version reads "user_id"). */
    public int read(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }
}
