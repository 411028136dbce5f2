package unnamed;

import android.app.Activity;

/** A results screen's holder: its activity and the content bound to it (TaskProvider kind 13). */
public class ResultsScreen extends ActivityHolder {
    public ResultsScreen(Activity activity) {
        super(activity);
    }
}
