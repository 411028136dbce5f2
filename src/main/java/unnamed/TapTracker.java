package unnamed;

import android.app.Dialog;

/** The debug password taps on the login screen: when the series began, how many taps, and the dialog they open. */
public final class TapTracker {
    public long lastTapTime;
    public int tapCount;
    public Dialog dialog;
}
