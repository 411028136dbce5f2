package unnamed;

/**
 * A request to show the main screen's prompt of one device property (the compliance stream's primary one);
 * callback is told how the prompt ended.
 */
public final class PromptEvent {
    public final DeviceProperty kind;
    public final Callback2 callback;

    public PromptEvent(DeviceProperty kind, Callback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
