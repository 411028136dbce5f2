package unnamed;

import android.app.Dialog;

/**
 * The debug password taps on the login screen: when the series began, how many taps, and the dialog they open. The
 * dialog's "Yes" (SettingsDialogListener mode 5) takes it as the engineer-mode gate whose progress dialog it shows.
 */
public final class TapTracker extends EngineerAccess {
    public long lastTapTime;
    public int tapCount;
    public Dialog dialog;
}
