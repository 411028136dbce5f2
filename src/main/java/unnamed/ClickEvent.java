package unnamed;

/** A click event carrying the holder it came from (TaskRunnable kind 21). */
public final class ClickEvent {
    public final ClickListenerHolder source;

    public ClickEvent(ClickListenerHolder source) {
        this.source = source;
    }
}
