package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Gives access to the CoroutineContext this object names as its source.
 */
public interface Source {
    CoroutineContext getSource();
}
