package unnamed;

/**
 * The unsupported-OS alert setting of the compliance config.
 */
@ProvidedBy
public final class UnsupportedOsConfig {
    public boolean alertEnabled;

    public UnsupportedOsConfig() {
        this.alertEnabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public UnsupportedOsConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsupportedOsConfig)) {
            return false;
        }
        UnsupportedOsConfig that = (UnsupportedOsConfig) other;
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
        return "UnsupportedOsConfig(" + "alertEnabled=" + this.alertEnabled + ")";
    }
}
