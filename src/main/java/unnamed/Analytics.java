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

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** The app start's call (AppCoordinator.initialize): keeps the application context. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public void log(AnalyticsEvent2 event, String details) {
        Log.i("Analytics", event.name() + ": " + details);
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
}
