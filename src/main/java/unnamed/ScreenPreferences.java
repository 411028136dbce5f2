package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement service's preferences (ScreenComponent.preferences): the last screen uri sent and when it was sent
 * (wall-clock milliseconds, 0 = never), kept in the app's shared preferences so they last across starts.
 */
public final class ScreenPreferences extends InitializableHandler {
    public final StringPreference lastScreenUri = new StringPreference("last_screen_uri");
    public final LongPreference lastSentAt = new LongPreference("last_sent_at");

    public ScreenPreferences(ScreenComponent component) {
        super(component);
    }

    @Override
    public boolean canInitialize() {
        return false;
    }

    SharedPreferences prefs() {
        return ((ScreenComponent) this.target).androidContext.getSharedPreferences("measurement_screen_prefs", Context.MODE_PRIVATE);
    }

    /** A string value under its key. */
    public final class StringPreference {
        public final String key;

        StringPreference(String key) {
            this.key = key;
        }

        public String get() {
            return prefs().getString(key, null);
        }

        public void set(String value) {
            prefs().edit().putString(key, value).apply();
        }
    }

    /** A long value under its key, 0 when unset. */
    public final class LongPreference {
        public final String key;

        LongPreference(String key) {
            this.key = key;
        }

        public long get() {
            return prefs().getLong(key, 0L);
        }

        public void set(long value) {
            prefs().edit().putLong(key, value).apply();
        }
    }
}
