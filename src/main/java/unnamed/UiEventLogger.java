package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's screen and action events (ServiceLocator.getLocalConfig()): each event names its type
 * (a screen shown, a user's action, an app action), the screen, the feature, the action and the
 * event name, and is written to the Android log under the tag "Analytics", as Analytics writes the
 * core's events. track records the app version a session runs under.
 */
public final class UiEventLogger {
    static final UiEventLogger INSTANCE = new UiEventLogger();

    /** name may be null (a screen view has none); it is then left out. */
    public void logEvent(AnalyticsEvent type, String screen, String feature, String action, String name) {
        JSONObject details = new JSONObject();
        try {
            details.put("screen", screen);
            details.put("feature", feature);
            details.put("action", action);
            details.putOpt("name", name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i("Analytics", type.name() + ": " + details);
    }

    public void track(VersionTag versionTag) {
        Log.i("Analytics", "app_version: " + versionTag.versionName + " (" + versionTag.versionCode + "), config "
                + versionTag.configVersion);
    }
}
