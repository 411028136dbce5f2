package unnamed;

import android.app.Activity;
import android.content.Context;

/** The screen a tag scan was started from (TagManager.prepareScan): its result is dropped once that screen is finishing. */
public final class ScanContext {
    public final Context context;

    public ScanContext(Context context) {
        this.context = context;
    }

    public boolean isGone() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
