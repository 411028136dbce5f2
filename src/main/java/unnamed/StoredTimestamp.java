package unnamed;

/** A time kept in the app's plain storage under its key; 0 when none was stored. */
public final class StoredTimestamp {
    public final String key;

    public StoredTimestamp(String key) {
        this.key = key;
    }

    public long get() {
        return AppServices.getStorageManager().getLong(key);
    }

    public void set(long value) {
        AppServices.getStorageManager().putLong(key, value, false);
    }
}
