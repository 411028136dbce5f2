/*
 * Static helpers that create WindowInsets.Builder instances, empty or copied from existing insets,
 * and forward single Insets values to the builder's setters. One more helper starts a
 * TripRecorderService in the foreground.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

import com.privilia.core.driving.TripRecorderService;

public abstract class WindowInsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyBuilder(WindowInsets insets) {
        // The new builder starts from every value of the given insets, so only the setters called
        // afterwards change them.
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void startForegroundNotification(TripRecorderService service, Notification notification) {
        // Android requires a non-zero notification id for startForeground, and 1 meets that. The 8
        // is passed as the foreground service type argument of the three-argument overload.
        service.startForeground(1, notification, 8);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Gesture insets are set separately from the mandatory gesture insets below, and each setter
     * changes only its own inset type.
     */
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
