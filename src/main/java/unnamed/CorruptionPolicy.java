package unnamed;

import androidx.datastore.core.CorruptionException;

/** What a data store holds instead of data found corrupted: the value handle() returns replaces it. */
public interface CorruptionPolicy {
    Object handle(CorruptionException exception);
}
