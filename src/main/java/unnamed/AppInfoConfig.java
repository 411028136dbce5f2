package unnamed;

/**
 * The installed-apps info collection setting of the data-collection config: on/off and period in seconds.
 */
@ProvidedBy
public final class AppInfoConfig {
    public boolean enabled;
    public int freqSec;

    public AppInfoConfig() {
        this.enabled = false;
        this.freqSec = 0;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public AppInfoConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfoConfig)) {
            return false;
        }
        AppInfoConfig that = (AppInfoConfig) other;
        return this.enabled == that.enabled && this.freqSec == that.freqSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.freqSec);
        return result;
    }

    @Override
    public String toString() {
        return "AppInfoConfig(" + "enabled=" + this.enabled + ", " + "freqSec=" + this.freqSec + ")";
    }
}
