package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the recorders launch their file work on. */
public final class DispatcherRegistry {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherRegistry() {
    }
}
