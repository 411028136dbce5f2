/*
 * Declares abstract callbacks that take a LifecycleObserver, one for adding it and one for
 * removing it.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public abstract class ChangeListener {
    public abstract void onAdded(LifecycleObserver observer);

    public abstract void onRemoved(LifecycleObserver observer);
}
