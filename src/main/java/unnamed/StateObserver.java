package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * An observer of a lifecycle: what all its users have in common (CoroutineLambda adds one to a LifecycleRegistry,
 * SavedStateHandles keeps them per key, PlayCoreAdapter is one). A member that only one kind of observer has is read
 * through a cast to that kind.
 */
public interface StateObserver extends LifecycleObserver {
}
