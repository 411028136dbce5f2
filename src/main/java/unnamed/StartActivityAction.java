/*
 * A pending action that, when executed, launches its stored intent for a result from its stored
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends PendingAction {
    public final Intent intent;
    public final Activity activity;

    public StartActivityAction(Intent intent, Activity baseActivity) {
        this.intent = intent;
        this.activity = baseActivity;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            // Request code 2 is what the activity's onActivityResult receives for this launch; a
            // null intent makes execute do nothing.
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
