package unnamed;

import androidx.lifecycle.Lifecycle;
import java.io.Closeable;

public final class SavedStateAttacher implements LifecycleEventListener, Closeable {
    public final String key;
    public final SavedStateHandles controller;
    public boolean attached;

    public SavedStateAttacher(String key, SavedStateHandles controller) {
        this.key = key;
        this.controller = controller;
    }

    /**
     * Attaches only once. A second call before ON_DESTROY throws. Registers this controller's
     * provider under key.
     */
    public final void attachTo(FlashState registry, LifecycleTracker lifecycle) {
        KotlinIntrinsics.checkNotNullParameter(registry, "registry");
        KotlinIntrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            registry.registerProvider(this.key, this.controller.saveStateProvider);
            return;
        }
        throw new IllegalStateException("Already attached to lifecycleOwner".toString());
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleHost source, Lifecycle.Event event) {
        // On destroy, the flag is cleared and observation stops, so attachTo can be called again.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
