package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The tag screen's (TagConnectionClickListener) tag manager: the tags' repository (AppServices.bleDeviceRepo: the app's tags, their
 * association and removal on the API), the BLE scanner (ComponentRuntime's scanning role), the scan's handler
 * (its timeout), the callback of the scan running and the tag that scan found (selectedTag, null until one is found).
 */
public final class TagManager {
    public final Object repository = AppServices.bleDeviceRepo;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object scanner;
    public Object scanCallback;
    public Object selectedTag;

    /** Makes the scanner on the first scan and gives the scan the screen that started it. */
    public ScanContext prepareScan(Context context) {
        if (scanner == null) {
            scanner = new ComponentRuntime(context.getApplicationContext(), 2);
        }
        return new ScanContext(context);
    }
}
