package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.privilia.ui.activities.closeAccount.ClosedAccountActivity;

/**
 * Where the launcher goes: the main tabs for a registered user, otherwise onboarding, or the
 * screen left pending when the session ended (screen state 4).
 */
public final class LaunchRouter {
    private LaunchRouter() {
    }

    /**
     * Registered: an active session whose driver has approved the terms, the two things onboarding
     * stores before it opens the main tabs.
     */
    public static boolean isRegistered() {
        return ObservableBase.getSessionManager2().getActiveSession() != null
                && ((StorageManager) AppContainer.getInstance().storage).getBoolean("app_stt_apr_trm_key", false);
    }

    public static void openStartScreen(Activity activity) {
        activity.startActivity(new Intent(activity, OnboardingActivity.class));
    }

    /** The session was ended (logged in elsewhere, account closed, expired): its message screen. */
    public static void openPendingScreen(Activity activity) {
        activity.startActivity(new Intent(activity, ClosedAccountActivity.class));
    }
}
