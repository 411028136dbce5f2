package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher the car-awareness notification coroutine runs on: the app's default one. */
public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = AppConstants.defaultConfig;

    private DispatcherHolder() {
    }
}
