package unnamed;

/**
 * The app-lock alert setting of the compliance config (AppComplianceConfig.AppLock).
 */
@ProvidedBy
public final class AppLockConfig {
    public boolean alertEnabled;

    public AppLockConfig() {
        this.alertEnabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public AppLockConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLockConfig)) {
            return false;
        }
        AppLockConfig that = (AppLockConfig) other;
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
        return "AppLockConfig(" + "alertEnabled=" + this.alertEnabled + ")";
    }
}
