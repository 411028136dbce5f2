/*
 * Value holder for standby settings: an enabled switch and three periods in seconds, false and
 * zero by default. equals and hashCode cover all four fields, so two default instances are equal
 * and hash alike.
 */
package unnamed;

@ProvidedBy
public final class StandbyConfig {
    public static final StandbyConfigCompanion Companion = new StandbyConfigCompanion();
    public boolean enabled = false;
    public int resetIntervalSec = 0;
    public int resetDurationSec = 0;
    public int forceShowPeriodSec = 0;

    public StandbyConfig() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandbyConfig)) {
            return false;
        }
        StandbyConfig other = (StandbyConfig) obj;
        // Only exact StandbyConfig instances compare; all four fields must match.
        return this.enabled == other.enabled && this.resetIntervalSec == other.resetIntervalSec && this.resetDurationSec == other.resetDurationSec && this.forceShowPeriodSec == other.forceShowPeriodSec;
    }

    public final int hashCode() {
        // Folds enabled, resetIntervalSec and resetDurationSec in that order through
        // HashUtils.combine with 31, then adds forceShowPeriodSec.
        return Integer.hashCode(this.forceShowPeriodSec) + HashUtils.combine(this.resetDurationSec, HashUtils.combine(this.resetIntervalSec, Boolean.hashCode(this.enabled) * 31, 31), 31);
    }

    public final String toString() {
        return "StandbyConfig(enabled=" + this.enabled + ", resetIntervalSec=" + this.resetIntervalSec + ", resetDurationSec=" + this.resetDurationSec + ", forceShowPeriodSec=" + this.forceShowPeriodSec + ")";
    }

    public StandbyConfig(int i) {
    }
}
