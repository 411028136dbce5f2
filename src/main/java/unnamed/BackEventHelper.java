/*
 * Wraps android.window.BackEvent so callers can build a back-gesture event from touch position,
 * progress and swipe edge, and read those four values back through one shared instance. Each
 * getter rejects a null event with a NullPointerException before it delegates to the platform
 * getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.window.BackEvent;

public final class BackEventHelper {

    public static final BackEventHelper instance = new BackEventHelper();

    /**
     * The arguments go straight to the platform constructor in the same order, and nothing here
     * checks their ranges.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
