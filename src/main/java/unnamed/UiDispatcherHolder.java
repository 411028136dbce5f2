package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The main-thread dispatcher that UI results are delivered on.
 */
public final class UiDispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain();
}
