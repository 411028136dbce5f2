package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Kind 2, the observer that ImageReaderWrapper's performAttach (the SavedStateRegistryController copy) adds for its
 * registry: state may be saved from ON_START until ON_STOP, as the registry's own attach observer allows it.
 */
public final class RegistryObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public RegistryObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry registry = (SavedStateRegistry) target;
        if (event == Lifecycle.Event.ON_START) {
            registry.setAllowingSavingState$savedstate_release(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.setAllowingSavingState$savedstate_release(false);
        }
    }
}
