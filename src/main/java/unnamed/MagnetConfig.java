package unnamed;

/**
 * The magnetometer setting of the sensors config: on/off, sampling period (ms) and save period (s).
 */
@ProvidedBy
public final class MagnetConfig {
    public boolean enabled;
    public int samplingFreqMsec;
    public int saveFreqSec;

    public MagnetConfig() {
        this.enabled = false;
        this.samplingFreqMsec = 20;
        this.saveFreqSec = 60;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public MagnetConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MagnetConfig)) {
            return false;
        }
        MagnetConfig that = (MagnetConfig) other;
        return this.enabled == that.enabled && this.samplingFreqMsec == that.samplingFreqMsec && this.saveFreqSec == that.saveFreqSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.samplingFreqMsec);
        result = result * 31 + Integer.hashCode(this.saveFreqSec);
        return result;
    }

    @Override
    public String toString() {
        return "MagnetConfig(" + "enabled=" + this.enabled + ", " + "samplingFreqMsec=" + this.samplingFreqMsec + ", " + "saveFreqSec=" + this.saveFreqSec + ")";
    }
}
