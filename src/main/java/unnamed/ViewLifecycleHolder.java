package unnamed;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A fragment view's lifecycle owner (FragmentBase.lifecycleOwner), as fragment's FragmentViewLifecycleOwner: its own
 * lifecycle and saved-state registry, whose state the dispatcher restores.
 */
public final class ViewLifecycleHolder implements SavedStateRegistryOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final Dispatcher dispatcher = new Dispatcher(SavedStateRegistryController.create(this));

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return dispatcher.controller.getSavedStateRegistry();
    }

    /** Hands saved view state to the owner's saved-state registry. */
    public static final class Dispatcher {
        final SavedStateRegistryController controller;

        Dispatcher(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void restoreState(Bundle savedState) {
            controller.performRestore(savedState);
        }
    }
}
