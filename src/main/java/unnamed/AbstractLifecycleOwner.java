package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Declares LifecycleOwner without implementing anything; subclasses supply all behaviour.
 */
public abstract class AbstractLifecycleOwner implements LifecycleOwner {
}
