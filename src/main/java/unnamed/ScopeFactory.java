package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Makes a coroutine scope for a context; a context without a Job gets a new one.
 */
public final class ScopeFactory {
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return create(context);
    }

    /** A scope on the given scheduler settings (a dispatcher context). */
    public static CoroutineScope forSettings(CoroutineContext settings) {
        return create(settings);
    }
}
