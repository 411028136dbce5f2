package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the push-notification builder: distinct request codes for its pending intents and the
 * check of a small-icon resource.
 */
public final class NotificationUtils {
    /** Each pending intent takes the next code, starting from the boot-relative time. */
    public static final AtomicInteger requestCodes = new AtomicInteger((int) SystemClock.elapsedRealtime());

    private NotificationUtils() {
    }

    /**
     * On Android 8.0 an adaptive icon is refused as a notification icon, and so is a missing
     * resource; other versions take any id.
     */
    public static boolean isValidIcon(Resources resources, int resId) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true;
        }
        try {
            Drawable icon = resources.getDrawable(resId, null);
            if (icon instanceof AdaptiveIconDrawable) {
                Log.e("FirebaseMessaging", "Adaptive icons cannot be used in notifications. Ignoring icon id: " + resId);
                return false;
            }
            return true;
        } catch (Resources.NotFoundException e) {
            Log.e("FirebaseMessaging", "Couldn't find resource " + resId + ", treating it as an invalid icon");
            return false;
        }
    }
}
