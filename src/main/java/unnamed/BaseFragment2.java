package unnamed;

import android.content.Intent;

/**
 * Base of the app's screens: the onboarding steps and the main tabs. It is BaseFragment under
 * another name (the same visibility flag, hooks and result hand-on), so the main tabs are
 * BaseFragments for MainActivity. It carries the screen's analytics names and hands the host
 * activity's permission results on to the fragment shown.
 */
public class BaseFragment2 extends AccidentsScreen {
    /** Analytics name of the screen, set by the screen when its view is created. */
    public String screenName;
    /** Analytics name of the flow or tab the screen belongs to. */
    public String screenCategory;

    /** Logs a tap on this screen, under its analytics names, as the named user action. */
    public void logScreenEvent(String name) {
        UiEventLogger.INSTANCE.logEvent(AnalyticsEvent.user_action, screenName, screenCategory, "tap", name);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        onVisibilityChanged(menuVisible);
    }
}
