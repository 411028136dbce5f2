package unnamed;

/**
 * The phone-use event setting of the driving-events config.
 */
@ProvidedBy
public final class PhoneUseConfig {
    public boolean enabled;

    public PhoneUseConfig() {
        this.enabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public PhoneUseConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneUseConfig)) {
            return false;
        }
        PhoneUseConfig that = (PhoneUseConfig) other;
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
        return "PhoneUseConfig(" + "enabled=" + this.enabled + ")";
    }
}
