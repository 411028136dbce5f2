package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

/**
 * What a store does when its file cannot be read: return the value to use instead, or rethrow.
 */
public interface CorruptionFallback extends CorruptionHandler<Object> {
    Object onCorruption(CorruptionException exception);

    /** As the store's corruption handler: the value onCorruption gives, without suspending. */
    @Override
    default Object handleCorruption(CorruptionException exception, Continuation<? super Object> continuation) {
        return onCorruption(exception);
    }
}
