package unnamed;

import androidx.core.util.Consumer;

import android.content.res.Configuration;

/**
 * Routes one event kind to the navigation target, chosen by mode: 0 configuration, 1 soft input
 * hint, 2 top padding, any other value bottom padding. The object passed in must be of the type
 * that mode expects, or the cast throws ClassCastException.
 */
public final class EventDispatcher implements Consumer {
    public final int mode;
    public final CrashKitNavigation target;

    public EventDispatcher(CrashKitNavigation drawerNavigator, int i) {
        this.mode = i;
        this.target = drawerNavigator;
    }

    @Override
    public final void accept(Object obj) {
        boolean constraintMode;
        int i = this.mode;
        CrashKitNavigation crashKitNavigation = this.target;
        // Every branch acts only while constraintMode() is true; otherwise the event is dropped.
        switch (i) {
            case 0:
                Configuration newConfig = (Configuration) obj;
                constraintMode = crashKitNavigation.constraintMode();
                if (constraintMode) {
                    crashKitNavigation.dispatchConfigurationChanged(false);
                    return;
                }
                return;
            case 1:
                Integer softInputModeHint = (Integer) obj;
                constraintMode = crashKitNavigation.constraintMode();
                // Only a hint value of exactly 80 is passed on; any other value is ignored.
                if (constraintMode && softInputModeHint.intValue() == 80) {
                    crashKitNavigation.dispatchSoftInputMode(false);
                    return;
                }
                return;
            case 2:
                TopPaddingChangedEvent topPaddingChangedEvent = (TopPaddingChangedEvent) obj;
                constraintMode = crashKitNavigation.constraintMode();
                if (constraintMode) {
                    crashKitNavigation.onTopPaddingChanged(topPaddingChangedEvent.value, false);
                    return;
                }
                return;
            default:
                BottomPaddingChangedEvent bottomPaddingChangedEvent = (BottomPaddingChangedEvent) obj;
                constraintMode = crashKitNavigation.constraintMode();
                if (constraintMode) {
                    crashKitNavigation.onBottomPaddingChanged(bottomPaddingChangedEvent.value, false);
                    return;
                }
                return;
        }
    }
}
