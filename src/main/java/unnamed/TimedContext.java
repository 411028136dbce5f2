package unnamed;

import com.google.android.gms.common.util.Clock;

/**
 * The measurement service's root under the name its network callbacks and timed labels use: the
 * same root as ScreenComponent.
 */
public class TimedContext extends ScreenComponent {

    public static void validate(Object component) {
        checkInitialized(component);
    }

    public Clock getClock() {
        return this.clock;
    }
}
