package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackingLog {
    public static final String TAG;

    static {
        // Built once, when the class loads, and shared as the log tag.
        String tagWithPrefix = WorkerController.createTag("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tagWithPrefix;
    }
}
