/*
 * Bundles a context, a WorkPolicyHelper, a start id and a MultiRoleAdapter built from the tracker
 * set in the given WorkRuntime's config. All fields are final and set once in the constructor; the
 * runtime itself is not kept.
 */
package unnamed;

import androidx.work.Logger;
import android.content.Context;

public final class ConstraintsCmdHandler {

    /**
     * Logger.tagWithPrefix builds the log tag from the class name.
     */
    public static final String TAG = Logger.tagWithPrefix(
            "ConstraintsCmdHandler");
    public final Context context;
    public final WorkPolicyHelper processor;
    public final int startId;
    public final MultiRoleAdapter constraintsController;

    public ConstraintsCmdHandler(Context context, WorkPolicyHelper processor, int startId,
                                  WorkRuntime systemDependencies) {
        this.context = context;
        this.processor = processor;
        this.startId = startId;
        TrackerSet trackers = systemDependencies.config.trackers;
        this.constraintsController = new MultiRoleAdapter(trackers);
    }
}
