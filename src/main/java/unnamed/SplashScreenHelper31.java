package unnamed;

import android.app.Activity;
import android.util.TypedValue;

/**
 * The launch splash from Android 12 on, where the platform draws the splash itself: install()
 * only moves the activity to its postSplashScreenTheme.
 */
public final class SplashScreenHelper31 extends SplashScreenHelper {
    public SplashScreenHelper31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
        setPostSplashScreenTheme(activity.getTheme(), new TypedValue());
    }
}
