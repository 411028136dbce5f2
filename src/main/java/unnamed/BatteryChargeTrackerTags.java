package unnamed;

public abstract class BatteryChargeTrackerTags {
    public static final String TAG;

    static {
        // Built once, when the class first loads.
        String tag = WorkerController.createTag("BatteryChrgTracker");
        TAG = tag;
    }
}
