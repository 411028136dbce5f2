package unnamed;

/**
 * In-app update settings of the ui features: whether flexible and whether immediate updates are
 * offered. Missing settings offer neither.
 */
public final class InAppUpdateConfig {
    public final boolean flexibleEnabled;
    public final boolean immediateEnabled;

    public InAppUpdateConfig() {
        this(false, false);
    }

    public InAppUpdateConfig(boolean flexibleEnabled, boolean immediateEnabled) {
        this.flexibleEnabled = flexibleEnabled;
        this.immediateEnabled = immediateEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAppUpdateConfig)) {
            return false;
        }
        InAppUpdateConfig config = (InAppUpdateConfig) other;
        return this.flexibleEnabled == config.flexibleEnabled && this.immediateEnabled == config.immediateEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.flexibleEnabled) * 31 + Boolean.hashCode(this.immediateEnabled);
    }

    @Override
    public String toString() {
        return "InAppUpdateConfig(flexibleEnabled=" + this.flexibleEnabled + ", immediateEnabled=" + this.immediateEnabled + ")";
    }
}
