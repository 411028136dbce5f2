package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A string queue kept in SharedPreferences, in the shape DispatchTask kind 18 (persistQueue) reads: primary is
 * the preferences, secondary the executor the write runs on, tertiary the key, quaternary the item separator and
 * quinary the items. firebase-messaging's own SharedPreferencesQueue is package-private, so the project keeps
 * this one. Items are read back from the stored string at creation; every change posts one write.
 */
public final class SharedPreferencesQueue {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public SharedPreferencesQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.primary = preferences;
        this.secondary = executor;
        this.tertiary = key;
        this.quaternary = separator;
        ArrayDeque<String> items = new ArrayDeque<>();
        this.quinary = items;
        String stored = preferences.getString(key, "");
        if (stored != null && !stored.isEmpty() && stored.contains(separator)) {
            for (String item : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayDeque<String> items() {
        return (ArrayDeque<String>) quinary;
    }

    public boolean add(String item) {
        if (item == null || item.isEmpty() || item.contains((String) quaternary)) {
            return false;
        }
        synchronized (quinary) {
            boolean added = items().add(item);
            if (added) {
                syncStateAsync();
            }
            return added;
        }
    }

    public String peek() {
        synchronized (quinary) {
            return items().peek();
        }
    }

    public boolean remove(Object item) {
        synchronized (quinary) {
            boolean removed = items().remove(item);
            if (removed) {
                syncStateAsync();
            }
            return removed;
        }
    }

    public void syncStateAsync() {
        ((Executor) secondary).execute(new DispatchTask(18, this));
    }
}
