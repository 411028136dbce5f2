/*
 * Holds the WorkManager logger tag for the battery charge tracker, built once.
 */
package unnamed;

import androidx.work.Logger;

public abstract class BatteryChargeTrackerTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BatteryChrgTracker");
        TAG = tag;
    }
}
