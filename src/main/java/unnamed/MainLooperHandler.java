package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    // every variant builds the same handler; the variant number changes nothing
    public MainLooperHandler(Looper looper, int i) {
        super(looper);
        // The returned looper is discarded; the handler runs on the looper passed in.
        Looper.getMainLooper();
    }
}
