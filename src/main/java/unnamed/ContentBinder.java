package unnamed;

import android.app.Activity;

/**
 * Binds a screen's content to the activity that shows it (TaskProvider kinds 8 and 13 build it from an ActivityHolder
 * or a ResultsScreen): the activity and the content it holds.
 */
public final class ContentBinder {
    public final Activity activity;
    public final Object content;

    public ContentBinder(Activity activity, Object content) {
        this.activity = activity;
        this.content = content;
    }
}
