package unnamed;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Waits for the lifecycle to start, then stops observing and has the registry run the library's
 * saved-state handle re-attachment on the next recreation (lifecycle-viewmodel-savedstate's own
 * recreator observer).
 */
public final class RecreatorObserver implements LifecycleEventObserver {
    /** The recreation hook that re-attaches the saved-state handles of the owner's view models. */
    public static final Class<? extends SavedStateRegistry.AutoRecreated> ON_RECREATION =
            LegacySavedStateHandleController.OnRecreation.class;

    private final SavedStateRegistry registry;
    private final Lifecycle lifecycle;

    public RecreatorObserver(SavedStateRegistry registry, Lifecycle lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this);
            registry.runOnNextRecreation(ON_RECREATION);
        }
    }
}
