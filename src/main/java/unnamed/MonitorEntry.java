package unnamed;

/**
 * One registered fragment lifecycle monitor. With enabled set it also hears the events of child
 * fragments, which reach it through the parent's dispatcher.
 */
public final class MonitorEntry {
    public final Object monitor;
    public final boolean enabled;

    public MonitorEntry(Object monitor, boolean enabled) {
        this.monitor = monitor;
        this.enabled = enabled;
    }
}
