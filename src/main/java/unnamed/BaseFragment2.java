package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: the onboarding steps and the main tabs. It carries the screen's
 * analytics names and hands the host activity's back press, activity results and permission
 * results on to the fragment shown.
 */
public class BaseFragment2 extends Fragment {
    /** Analytics name of the screen, set by the screen when its view is created. */
    public String screenName;
    /** Analytics name of the flow or tab the screen belongs to. */
    public String screenCategory;
    /** Whether the screen is the one shown in its tab host, as the screen last recorded it. */
    public boolean isVisibleToUser;

    /**
     * Called by the host on a back press. True lets the host handle the back press itself; a
     * screen that consumes it returns false.
     */
    public boolean handleBackPressed() {
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Called when the screen is shown to or hidden from the user inside its tab host. */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        onVisibilityChanged(menuVisible);
    }
}
