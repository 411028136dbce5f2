package unnamed;

import android.app.Activity;

/**
 * A compliance or assistance dialog that the main screen shows over an activity and takes down
 * again; the owner hears through DialogActions how the user left it.
 */
public interface DialogContext {
    void show(Activity activity, DialogActions actions);

    void dismiss();
}
