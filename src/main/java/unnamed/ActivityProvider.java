package unnamed;

import android.app.Activity;

/** Hands out the activity that the permission flows show their dialogs on and request from. */
public interface ActivityProvider {
    Activity getActivity();

    /** The same activity, under the name the main screen's prompt handler asks for it by. */
    default Activity get() {
        return getActivity();
    }
}
