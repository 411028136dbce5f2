package unnamed;

import android.widget.TextView;

/**
 * A log panel: TaskRunnable kind 9 appends "time - message" lines to its text view (host.logText)
 * and keeps the last line in sight. The panel is its own host.
 */
public final class LogView {
    public final LogView host = this;
    public final TextView logText;

    public LogView(TextView logText) {
        this.logText = logText;
    }
}
