/*
 * Saved-state provider that gathers the state of each SavedStateHandleSupport entry in a lazily
 * created cache and merges it with state restored from the registry. restoreState pulls this
 * provider's bundle from the registry once. saveState writes back that bundle plus each entry's
 * current state, then clears the restored flag so the next restoreState reads the registry again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesHolder implements SavedStateProvider {

    public final SavedStateRegistry savedStateRegistry;

    public final SynchronizedLazy viewModel;

    public boolean restored;

    public Bundle restoredState;

    public SavedStateHandlesHolder(SavedStateRegistry savedStateRegistry, SnapshotProvider viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.savedStateRegistry = savedStateRegistry;
        this.viewModel = FileUtil.lazyOf(new ObjectFactory(7, viewModelStoreOwner));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            // Restored entries go in first, so a live entry with the same key replaces the older
            // value.
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((MemoryLruCache) this.viewModel.getValue()).entries.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandleSupport) entry.getValue()).saveStateProvider.saveState();
            // Empty states are left out, so an entry with nothing to save adds no key.
            if (!Intrinsics.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(str, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.restored) {
            // The registry hands this key's bundle over once and then drops it, so a repeat call
            // would get null; the restored flag prevents that repeat.
            Bundle e = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle bundle2 = this.restoredState;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            if (e != null) {
                // Newly consumed values are added after the earlier ones and win on shared keys.
                bundle.putAll(e);
            }
            this.restoredState = bundle;
            this.restored = true;
            // Reading the lazy value forces the cache to be created now; the local itself is not
            // used.
            MemoryLruCache memoryLruCache = (MemoryLruCache) this.viewModel.getValue();
        }
    }
}
