package unnamed;

/**
 * The hard-acceleration event setting of the driving-events config.
 */
@ProvidedBy
public final class AccelerationConfig {
    public boolean enabled;

    public AccelerationConfig() {
        this.enabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public AccelerationConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccelerationConfig)) {
            return false;
        }
        AccelerationConfig that = (AccelerationConfig) other;
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        return result;
    }

    @Override
    public String toString() {
        return "AccelerationConfig(" + "enabled=" + this.enabled + ")";
    }
}
