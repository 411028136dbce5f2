/*
 * Connects a saved-state handle to a registry under a key and tracks whether it is attached.
 * attachTo registers this object as a lifecycle observer and registers the handle's state provider
 * under the key. ON_DESTROY clears the flag and removes the observer, so attachTo can be called
 * again afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import java.io.Closeable;

public final class SavedStateAttacher implements LifecycleEventObserver, Closeable {
    public final String key;
    public final SavedStateHandle controller;
    /**
     * True from attachTo until the next ON_DESTROY.
     */
    public boolean attached;

    public SavedStateAttacher(String key, SavedStateHandle controller) {
        this.key = key;
        this.controller = controller;
    }

    public final void attachTo(SavedStateRegistry registry, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // A second attach before ON_DESTROY throws IllegalStateException and registers nothing.
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            registry.registerSavedStateProvider(this.key, this.controller.savedStateProvider());
            return;
        }
        throw new IllegalStateException("Already attached to lifecycleOwner".toString());
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            // Only the observer is removed here, and the provider registered in attachTo is left
            // as it is.
            source.getLifecycle().removeObserver(this);
        }
    }
}
