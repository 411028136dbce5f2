package unnamed;

import android.app.Activity;

/**
 * Holds the activity that a screen's helpers act on (the TypedHolder kind 15 activity provider reads it, and the
 * holder's finish calls finish on it).
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    /** The content bound to the activity (TaskProvider kinds 8 and 13 build a ContentBinder from it). */
    public Object content;

    public final Activity getActivity() {
        return activity;
    }
}
