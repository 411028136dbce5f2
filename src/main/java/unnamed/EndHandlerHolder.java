package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Background handler on which a trip recorder posts its delayed end of trip; stopEndHandler quits
 * its looper.
 */
public final class EndHandlerHolder {
    public final Handler handler;

    public EndHandlerHolder() {
        HandlerThread thread = new HandlerThread("end_delay");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
}
