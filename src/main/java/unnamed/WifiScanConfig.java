package unnamed;

/**
 * The wifi-scan setting of the trip data-collection config.
 */
@ProvidedBy
public final class WifiScanConfig {
    public boolean enabled;
    public int minFreqSec;

    public WifiScanConfig() {
        this.enabled = false;
        this.minFreqSec = 0;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public WifiScanConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiScanConfig)) {
            return false;
        }
        WifiScanConfig that = (WifiScanConfig) other;
        return this.enabled == that.enabled && this.minFreqSec == that.minFreqSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.minFreqSec);
        return result;
    }

    @Override
    public String toString() {
        return "WifiScanConfig(" + "enabled=" + this.enabled + ", " + "minFreqSec=" + this.minFreqSec + ")";
    }
}
