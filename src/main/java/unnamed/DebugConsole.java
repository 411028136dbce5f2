package unnamed;

/** Writes lines to a log panel (LogView) through TaskRunnable kind 9, which appends "time - message". */
public final class DebugConsole {
    public final LogView panel;

    public DebugConsole(LogView panel) {
        this.panel = panel;
    }

    /** With post, the line is appended on the panel's text view thread; otherwise at once. */
    public void write(String message, boolean post) {
        TaskRunnable append = new TaskRunnable(message, 9, panel);
        if (post) {
            panel.logText.post(append);
        } else {
            append.run();
        }
    }
}
