package unnamed;

/**
 * The CPU-consumption setting of the sensors config: on/off, the queue size and the write interval
 * of the consumption recorder (a write interval of 0 records nothing).
 */
@ProvidedBy
public final class CpuSensorConfig {
    public boolean enabled;
    public int queueSize;
    public int writeInterval;

    public CpuSensorConfig() {
        this.enabled = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CpuSensorConfig)) {
            return false;
        }
        CpuSensorConfig that = (CpuSensorConfig) other;
        return this.enabled == that.enabled && this.queueSize == that.queueSize && this.writeInterval == that.writeInterval;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.queueSize);
        result = result * 31 + Integer.hashCode(this.writeInterval);
        return result;
    }

    @Override
    public String toString() {
        return "CpuSensorConfig(enabled=" + this.enabled + ", queueSize=" + this.queueSize + ", writeInterval=" + this.writeInterval + ")";
    }
}
