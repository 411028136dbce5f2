package unnamed;

import android.os.Bundle;

/**
 * The app's fragment base as Java sees it: BaseFragment extends it. It holds the view's lifecycle owner and the
 * view state saved for it, which DispatchTask's action 2 restores once (as Fragment restores its view state).
 */
public abstract class FragmentBase extends ToggleableFragment {
    public ViewLifecycleHolder lifecycleOwner;
    public Bundle savedState;

    /** True when a back press on this screen leaves the app (MainActivity). */
    public abstract boolean shouldExitOnBack();
}
