package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * appcompat's framework-facing wrapper of a support action mode, keeping the wrapped mode where
 * SessionController's callback wrapper looks it up by identity.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode mode;

    public ActionModeWrapper(Context context, ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
