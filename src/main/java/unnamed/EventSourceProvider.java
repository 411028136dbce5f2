/*
 * Single-method interface that hands out a LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public interface EventSourceProvider
{
    LifecycleRegistry getProvider();
}
