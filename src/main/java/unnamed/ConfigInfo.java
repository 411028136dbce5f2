package unnamed;

/**
 * The info block of a config: its version (-1 when unknown) and the service it belongs to.
 */
@ProvidedBy
public final class ConfigInfo {
    public final int configVersion;
    public final String serviceName;

    public ConfigInfo() {
        this.configVersion = -1;
        this.serviceName = null;
    }

    /** Bit i of seen is set when element i was in the input; an unset bit gives the default. */
    public ConfigInfo(int seen, int configVersion, String serviceName) {
        this.configVersion = (seen & 1) == 0 ? -1 : configVersion;
        this.serviceName = (seen & 2) == 0 ? null : serviceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigInfo)) {
            return false;
        }
        ConfigInfo that = (ConfigInfo) other;
        return this.configVersion == that.configVersion && ObjectEquality.areEqual(this.serviceName, that.serviceName);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Integer.hashCode(this.configVersion);
        result = result * 31 + java.util.Objects.hashCode(this.serviceName);
        return result;
    }

    @Override
    public String toString() {
        return "ConfigInfo(" + "configVersion=" + this.configVersion + ", " + "serviceName=" + this.serviceName + ")";
    }
}
