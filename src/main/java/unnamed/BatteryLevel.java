/*
 * Mutable settings holder with a shared Companion instance. Equality, hashing and the string form
 * look only at notificationEnabled, so two instances that differ only in enabled or threshold
 * compare equal.
 */
package unnamed;

@ProvidedBy
public final class BatteryLevel {
    public static final Companion Companion = new Companion();
    public boolean notificationEnabled;
    /** With enabled, trip tracking stops under threshold percent; off by default. */
    public boolean enabled;
    public int threshold;

    /**
     * Sets notificationEnabled explicitly; enabled and threshold stay at false and 0.
     */
    public BatteryLevel() {
        this.notificationEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryLevel)) {
            return false;
        }
        return this.notificationEnabled == ((BatteryLevel) other).notificationEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.notificationEnabled);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendClosing(new StringBuilder("BatteryLevel(notificationEnabled="), this.notificationEnabled, ")");
    }

    // Leaves the field at its Java default value.
    public BatteryLevel(int i) {
    }
}
