package unnamed;

@ProvidedBy
public final class SyncConfig {
    public static final AssociatedVehicleSerializers Companion = new AssociatedVehicleSerializers();
    public boolean enabled;
    public int intervalMillis;

    /**
     * Defaults: enabled, with an interval of 1000 milliseconds.
     */
    public SyncConfig() {
        this.enabled = true;
        this.intervalMillis = 1000;
    }

    // Leaves the fields at their Java default values.
    public SyncConfig(int i) {
    }
}
