package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's event log: each event is written with its type and details to the Android log under
 * the tag "Analytics".
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    /** The application context the app start hands in (init), for the events that read the device. */
    public Context context;

    /** The session values kept in the app's preferences, removed at log-out. */
    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_SETTINGS = "settings";

    /** Removes a kept value from the app's preferences. */
    public static void removeValue(String key) {
        prefs().edit().remove(key).apply();
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** The same instance, under the field name PolicyAgentClickHandler reads. */
    public static final Analytics instance = INSTANCE;

    /** The app's screen and action event log (the one ServiceLocator.getLocalConfig hands out). */
    public static UiEventLogger getLocalConfig() {
        return UiEventLogger.INSTANCE;
    }

    /** The same log, under the field name the permission step's observers (OnboardingObserver) read. */
    public static final UiEventLogger localConfig = UiEventLogger.INSTANCE;

    /** The app start's call (AppCoordinator.initialize): keeps the application context. */
    /** The SDK-mode key holder (SharedHelper.getApiKeyHolder), its encryptor made on first use. */
    private final SharedHelper keyHolder = new SharedHelper(0);

    /** The encryptor of SDK-mode events (TaskRunnable4's locations, EventLogTask's pings). */
    public Encryptor getEncryptor() {
        return keyHolder.getApiKeyHolder();
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public void log(AnalyticsEvent2 event, String details) {
        Log.i("Analytics", event.name() + ": " + details);
    }

    /** A plain message of the app's logger (AppServices.logger()), logged as a develop event. */
    public void info(String message) {
        log(AnalyticsEvent2.develop, message);
    }

    /** An event named by its number (the engineering tools log some by number), with its details. */
    public void log(int eventId, String details) {
        Log.i("Analytics", "event " + eventId + ": " + details);
    }

    /** code: the caller's numbered step of the event (e.g. the crash-detection stage), logged with it. */
    public void log(AnalyticsEvent2 event, int code, String details) {
        Log.i("Analytics", event.name() + " [" + code + "]: " + details);
    }

    public void logEvent(AnalyticsEvent2 event, int code, String details) {
        log(event, code, details);
    }

    public void logEvent(AnalyticsEvent2 event, String details) {
        log(event, details);
    }

    public void logEvent(AnalyticsEvent2 event) {
        log(event, "");
    }

    /** A user or screen event: its type, screen, feature, action and name (UiEventLogger's form). */
    public void logEvent(AnalyticsEvent type, String screen, String feature, String action, String name) {
        UiEventLogger.INSTANCE.logEvent(type, screen, feature, action, name);
    }

    public void trackEvent(AnalyticsEvent type, String screen, String feature, String action, String name) {
        logEvent(type, screen, feature, action, name);
    }

    public void track(AnalyticsEvent2 event, String details) {
        log(event, details);
    }

    /**
     * A location fix of the trip detectors (TripStartDetector, TripDetector2's tick), written to the
     * log as a develop event; location is a DrvLocation, whose toString gives lat, lon, accuracy
     * and time. Both callers pass false for the last argument; nothing shows what true would change.
     */
    public void logLocation(Context context, Object location, boolean option) {
        log(AnalyticsEvent2.develop, "location: " + location);
    }

    /** Events go to the log as they are logged and none are held back, so there is nothing left to send. */
    public void disposeNow() {
    }

    /** A fetched location, logged as logLocation logs it. */
    public void saveLocation(Context context, Object location, boolean option) {
        logLocation(context, location, option);
    }

    /** A location handed on by the messaging service (DelegatingAdapter kind 19), logged as saveLocation logs it. */
    public void handleLocation(Context context, Object location, boolean option) {
        saveLocation(context, location, option);
    }

    /** A user or screen event in EventLogger's form: the same as logEvent. */
    public void log(AnalyticsEvent type, String screen, String feature, String action, String name) {
        logEvent(type, screen, feature, action, name);
    }

    /** An event named by its number, with its details, in EventLogger's form. */
    public void logEvent(int eventId, String details) {
        log(eventId, details);
    }

    /**
     * Called as the speed check starts (TripRecorder3). Events are logged as they come and none are held, so this
     * hands on to disposeNow, which has nothing left to send.
     */
    public static void refresh() {
        INSTANCE.disposeNow();
    }

    /** Kept in the app's preferences (the store removeValue works on): when events were last recorded and flushed. */
    public static final String KEY_LAST_RECORD = "analytics_last_record";
    public static final String KEY_LAST_FLUSH = "analytics_last_flush";

    private static android.content.SharedPreferences prefs() {
        Context context = INSTANCE.context != null ? INSTANCE.context : (Context) AppContainer.getInstance().context;
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Asked after a location event is stored (TaskRunnable4 kind 12): true when nothing was flushed yet or an event was
     * recorded after the last flush.
     */
    public static boolean shouldFlush() {
        android.content.SharedPreferences prefs = prefs();
        long lastFlush = prefs.getLong(KEY_LAST_FLUSH, -1L);
        return lastFlush < 0 || prefs.getLong(KEY_LAST_RECORD, -1L) > lastFlush;
    }

    /**
     * Flushes the event log at time: events go to the log as they come (disposeNow), so this keeps the flush time and
     * logs it. force flushes even when the kept flush time is not older than time.
     */
    public void flush(boolean force, long time) {
        android.content.SharedPreferences prefs = prefs();
        if (!force && prefs.getLong(KEY_LAST_FLUSH, -1L) >= time) {
            return;
        }
        disposeNow();
        prefs.edit().putLong(KEY_LAST_FLUSH, time).apply();
        log(AnalyticsEvent2.develop, "flush at " + time);
    }

    /** Records that an event was logged at time (EventLogTask); force records it even when a later one is kept. */
    public void record(boolean force, long time) {
        android.content.SharedPreferences prefs = prefs();
        if (force || prefs.getLong(KEY_LAST_RECORD, -1L) < time) {
            prefs.edit().putLong(KEY_LAST_RECORD, time).apply();
        }
    }

    /** Kept in the same preferences: whether events are recorded for flushing (on unless set false). */
    public static final String KEY_ENABLED = "analytics_enabled";

    /** Asked by EventLogTask before it records a stored event; nothing in the tree turns it off, so it reads true. */
    public static boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }
}
