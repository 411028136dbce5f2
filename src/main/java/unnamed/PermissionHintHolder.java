package unnamed;

import android.app.Dialog;

/**
 * The main screen's permission hint prompt: state.target is the hint it shows, dialog the prompt while it is up
 * (PromptViewModel.reset takes it down).
 */
public final class PermissionHintHolder {
    /** The hint on show. */
    public static final class State {
        public PermissionHintInfo target = PermissionHintInfo.REMOVE_PERMISSIONS;
    }

    public final State state = new State();
    public Dialog dialog;
}
