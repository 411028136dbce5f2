/*
 * Forwards one kind of host event to a FragmentManager, chosen by mode: 0 configuration changes, 1
 * an Integer level, 2 multi-window changes, and any other mode picture-in-picture changes. Each
 * case passes the event through FragmentBridge only while LibraryFields reports isParentAdded as
 * true, and every case passes false as the last argument.
 */
package unnamed;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentBridge;
import androidx.fragment.app.FragmentManager;

import android.content.res.Configuration;

public final class EventDispatcher implements Consumer {
    /**
     * Fixed at construction, so each instance handles a single event type for its whole life.
     */
    public final int mode;
    public final FragmentManager target;

    public EventDispatcher(FragmentManager drawerNavigator, int i) {
        this.mode = i;
        this.target = drawerNavigator;
    }

    @Override
    public final void accept(Object obj) {
        boolean constraintMode;
        int i = this.mode;
        FragmentManager crashKitNavigation = this.target;
        switch (i) {
            case 0:
                Configuration newConfig = (Configuration) obj;
                // The result is unboxed to boolean, so a null from the call throws
                // NullPointerException; a false result drops the event.
                constraintMode = (Boolean) LibraryFields.call(crashKitNavigation, "isParentAdded");
                if (constraintMode) {
                    FragmentBridge.dispatchConfigurationChanged(crashKitNavigation, newConfig, false);
                    return;
                }
                return;
            case 1:
                Integer softInputModeHint = (Integer) obj;
                constraintMode = (Boolean) LibraryFields.call(crashKitNavigation, "isParentAdded");
                // Only the value 80 leads to dispatchLowMemory; every other Integer is ignored.
                if (constraintMode && softInputModeHint.intValue() == 80) {
                    FragmentBridge.dispatchLowMemory(crashKitNavigation, false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo topPaddingChangedEvent = (MultiWindowModeChangedInfo) obj;
                constraintMode = (Boolean) LibraryFields.call(crashKitNavigation, "isParentAdded");
                if (constraintMode) {
                    FragmentBridge.dispatchMultiWindowModeChanged(crashKitNavigation, topPaddingChangedEvent.isInMultiWindowMode(), false);
                    return;
                }
                return;
            default:
                // The cast assumes this mode's event type; any other object throws
                // ClassCastException.
                PictureInPictureModeChangedInfo bottomPaddingChangedEvent = (PictureInPictureModeChangedInfo) obj;
                constraintMode = (Boolean) LibraryFields.call(crashKitNavigation, "isParentAdded");
                if (constraintMode) {
                    FragmentBridge.dispatchPictureInPictureModeChanged(crashKitNavigation, bottomPaddingChangedEvent.isInPictureInPictureMode(), false);
                    return;
                }
                return;
        }
    }

    /** The app's event bus (the trip history posts its ScreenEvent there). */
    public static ScreenEventBus getDefault() {
        return ScreenEventBus.DEFAULT;
    }
}
