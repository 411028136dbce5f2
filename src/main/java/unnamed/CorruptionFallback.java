package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * What a store does when its file cannot be read: return the value to use instead, or rethrow.
 */
public interface CorruptionFallback {
    Object onCorruption(CorruptionException exception);
}
