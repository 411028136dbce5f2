/*
 * Lifecycle observer whose onResume hook, taking an EventSourceProvider, does nothing by default.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface ResumeAware extends LifecycleObserver {
    default void onResume(EventSourceProvider observer) {
    }
}
