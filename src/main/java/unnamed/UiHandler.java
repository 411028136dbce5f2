package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A screen's main-thread handler (ToolMapScreen posts its delayed follow-up through it). */
public final class UiHandler extends Handler {
    public final Object screen;

    public UiHandler(Object screen) {
        super(Looper.getMainLooper());
        this.screen = screen;
    }
}
