/*
 * Holds one logging tag for constraint-tracking work, built once in the static initializer with
 * the WorkManager logger's prefix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public abstract class ConstraintTrackingLog {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tagWithPrefix;
    }
}
