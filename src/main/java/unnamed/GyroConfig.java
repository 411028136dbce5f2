package unnamed;

/**
 * The gyroscope setting of the sensors config: on/off, sampling period (ms) and save period (s),
 * with the same defaults as the magnetometer and barometer settings.
 */
@ProvidedBy
public final class GyroConfig {
    public boolean enabled;
    public int samplingFreqMsec;
    public int saveFreqSec;

    public GyroConfig() {
        this.enabled = false;
        this.samplingFreqMsec = 20;
        this.saveFreqSec = 60;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GyroConfig)) {
            return false;
        }
        GyroConfig that = (GyroConfig) other;
        return this.enabled == that.enabled && this.samplingFreqMsec == that.samplingFreqMsec && this.saveFreqSec == that.saveFreqSec;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.samplingFreqMsec);
        result = result * 31 + Integer.hashCode(this.saveFreqSec);
        return result;
    }

    @Override
    public String toString() {
        return "GyroConfig(enabled=" + this.enabled + ", samplingFreqMsec=" + this.samplingFreqMsec + ", saveFreqSec=" + this.saveFreqSec + ")";
    }
}
