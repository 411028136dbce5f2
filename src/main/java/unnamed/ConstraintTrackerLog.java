package unnamed;

public abstract class ConstraintTrackerLog {

    public static final String TAG;

    static {
        // The tag is built once, when the class is first loaded.
        String tagWithPrefix = WorkerController.createTag("ConstraintTracker");
        CommonUtils3.checkNotNullNamed(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}
