/*
 * Immutable driving-tips settings value: a flag, a trip count and two periods in seconds, with
 * value equality and a serializer companion. The no-arg constructor gives false and zeros. The
 * bit-mask constructor is the decode path: it takes each field only when its presence bit is set
 * and otherwise falls back to the same defaults, so a decoded config with no bits set equals a
 * default one.
 */
package unnamed;

@ProvidedBy
public final class DrivingTipsConfig {
    public static final DrivingTipsConfigCompanion Companion = new DrivingTipsConfigCompanion();
    public final boolean enabled;
    public final int analyzeTripsCount;
    public final long analyzeIntervalSec;
    public final long notificationPeriodSec;

    @Override
    public String toString() {
        return "DrivingTips(enabled=" + this.enabled + ", analyzeTripsCount=" + this.analyzeTripsCount + ", analyzeIntervalSec=" + this.analyzeIntervalSec + ", notificationPeriodSec=" + this.notificationPeriodSec + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31 through the HashUtils
        // helpers. It uses the same fields as equals, so equal configs hash alike; any field added
        // to one must be added to the other.
        int result = Boolean.hashCode(this.enabled) * 31;
        int combined = HashUtils.combineLongHash(HashUtils.combineIntHash(this.analyzeTripsCount, result, 31), 31, this.analyzeIntervalSec);
        return Long.hashCode(this.notificationPeriodSec) + combined;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DrivingTipsConfig)) {
            return false;
        }
        else {
            DrivingTipsConfig config = (DrivingTipsConfig)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.enabled != config.enabled) {
                return false;
            }
            else if (this.analyzeTripsCount != config.analyzeTripsCount) {
                return false;
            }
            else {
                if (this.analyzeIntervalSec != config.analyzeIntervalSec) {
                    return false;
                }
                else {
                    return this.notificationPeriodSec == config.notificationPeriodSec;
                }
            }
        }
    }

    public DrivingTipsConfig() {
        this.enabled = false;
        this.analyzeTripsCount = 0;
        this.analyzeIntervalSec = 0L;
        this.notificationPeriodSec = 0L;
    }

    public DrivingTipsConfig(int seen1, boolean enabled, int analyzeTripsCount, long analyzeIntervalSec, long notificationPeriodSec) {
        // Bits 1, 2, 4 and 8 map to the four fields in order. For example, seen1 = 5 takes enabled
        // and analyzeIntervalSec from the arguments and leaves analyzeTripsCount and
        // notificationPeriodSec at 0.
        if ((seen1 & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }

        if ((seen1 & 2) == 0) {
            this.analyzeTripsCount = 0;
        } else {
            this.analyzeTripsCount = analyzeTripsCount;
        }

        if ((seen1 & 4) == 0) {
            this.analyzeIntervalSec = 0L;
        } else {
            this.analyzeIntervalSec = analyzeIntervalSec;
        }

        if ((seen1 & 8) == 0) {
            this.notificationPeriodSec = 0L;
        } else {
            this.notificationPeriodSec = notificationPeriodSec;
        }
    }

}
