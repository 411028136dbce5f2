package unnamed;

/**
 * The hard-braking event setting of the driving-events config.
 */
@ProvidedBy
public final class BrakingConfig {
    public boolean enabled;

    public BrakingConfig() {
        this.enabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public BrakingConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrakingConfig)) {
            return false;
        }
        BrakingConfig that = (BrakingConfig) other;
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
        return "BrakingConfig(" + "enabled=" + this.enabled + ")";
    }
}
