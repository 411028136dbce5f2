package unnamed;

/**
 * A handler that DispatchTask's action 22 finishes on the main thread and then marks closed (the handlers of
 * ReportBuilder's map).
 */
public abstract class BundleHandler {
    public boolean closed;

    public abstract void finish();
}
