/*
 * Holds one WorkManager logger tag, built once in the static initializer by passing
 * "ConstraintTracker" through Logger.tagWithPrefix, then checked non-null.
 */
package unnamed;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackerLog {

    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}
