/*
 * Resolves view ids for a dialog fragment. While the parent lookup reports isCancelled, lookups go
 * to the parent. Otherwise they search the fragment's dialog, or return null when there is no
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewLookup extends SyncScheduler {

    public final BaseDialogFragment2 fragment;
    public final SyncScheduler parentLookup;

    public FragmentViewLookup(BaseDialogFragment2 baseDialogFragment, FragmentHost2 fragmentHost) {
        fragment = baseDialogFragment;
        parentLookup = fragmentHost;
    }

    @Override
    public final View findViewById(int i) {
        SyncScheduler handler = parentLookup;
        if (handler.isCancelled()) {
            return handler.findViewById(i);
        }
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    @Override
    public final boolean isCancelled() {
        // The result is true when the parent reports it or the fragment's isDetached flag is set.
        return parentLookup.isCancelled() || fragment.isDetached;
    }
}
