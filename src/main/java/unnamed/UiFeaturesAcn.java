package unnamed;

/**
 * The crash-notification (ACN) UI feature: on/off (on by default) and how long its notification stays, in seconds.
 */
@ProvidedBy
public final class UiFeaturesAcn {
    public final boolean enabled;
    public final long notificationExpirationTimeoutSec;

    public UiFeaturesAcn() {
        this.enabled = true;
        this.notificationExpirationTimeoutSec = 0L;
    }

    /** Bit i of seen is set when element i was in the input; an unset bit gives the default. */
    public UiFeaturesAcn(int seen, boolean enabled, long notificationExpirationTimeoutSec) {
        this.enabled = (seen & 1) == 0 ? true : enabled;
        this.notificationExpirationTimeoutSec = (seen & 2) == 0 ? 0L : notificationExpirationTimeoutSec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiFeaturesAcn)) {
            return false;
        }
        UiFeaturesAcn that = (UiFeaturesAcn) other;
        return this.enabled == that.enabled && this.notificationExpirationTimeoutSec == that.notificationExpirationTimeoutSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Long.hashCode(this.notificationExpirationTimeoutSec);
        return result;
    }

    @Override
    public String toString() {
        return "UiFeaturesAcn(" + "enabled=" + this.enabled + ", " + "notificationExpirationTimeoutSec=" + this.notificationExpirationTimeoutSec + ")";
    }
}
