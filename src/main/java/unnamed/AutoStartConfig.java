package unnamed;

/**
 * The auto-start alert setting of the compliance config (AppComplianceConfig.AutoStart).
 */
@ProvidedBy
public final class AutoStartConfig {
    public boolean alertEnabled;

    public AutoStartConfig() {
        this.alertEnabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public AutoStartConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoStartConfig)) {
            return false;
        }
        AutoStartConfig that = (AutoStartConfig) other;
        return this.alertEnabled == that.alertEnabled;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.alertEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "AutoStartConfig(" + "alertEnabled=" + this.alertEnabled + ")";
    }
}
