package unnamed;

/**
 * The wifi trip-trigger setting of the connectivity-triggers config.
 */
@ProvidedBy
public final class WifiTriggerConfig {
    public boolean statsEnabled;
    public boolean useEnabled;
    public int speedCheckTimeoutSec;

    public WifiTriggerConfig() {
        this.statsEnabled = false;
        this.useEnabled = false;
        this.speedCheckTimeoutSec = 0;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public WifiTriggerConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiTriggerConfig)) {
            return false;
        }
        WifiTriggerConfig that = (WifiTriggerConfig) other;
        return this.statsEnabled == that.statsEnabled && this.useEnabled == that.useEnabled && this.speedCheckTimeoutSec == that.speedCheckTimeoutSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.statsEnabled);
        result = result * 31 + Boolean.hashCode(this.useEnabled);
        result = result * 31 + Integer.hashCode(this.speedCheckTimeoutSec);
        return result;
    }

    @Override
    public String toString() {
        return "WifiTriggerConfig(" + "statsEnabled=" + this.statsEnabled + ", " + "useEnabled=" + this.useEnabled + ", " + "speedCheckTimeoutSec=" + this.speedCheckTimeoutSec + ")";
    }
}
