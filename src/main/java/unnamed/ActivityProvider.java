package unnamed;

import android.app.Activity;

/** Hands out the activity that the permission flows show their dialogs on and request from. */
public interface ActivityProvider {
    Activity getActivity();
}
