package unnamed;

/**
 * The speed-check setting of the motion-activity config.
 */
@ProvidedBy
public final class SpeedCheckConfig {
    public boolean enabled;

    public SpeedCheckConfig() {
        this.enabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public SpeedCheckConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedCheckConfig)) {
            return false;
        }
        SpeedCheckConfig that = (SpeedCheckConfig) other;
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
        return "SpeedCheckConfig(" + "enabled=" + this.enabled + ")";
    }
}
