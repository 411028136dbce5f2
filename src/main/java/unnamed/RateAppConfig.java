/*
 * Holds the settings for the rate-the-app prompt: an on/off switch and two intervals in seconds.
 * Equality compares all three values.
 */
package unnamed;

@ProvidedBy
public final class RateAppConfig {
    public static final RateAppConfigCompanion Companion = new RateAppConfigCompanion();
    public final boolean enabled;
    public final long promptLaterIntervalSec;
    public final long firstPromptIntervalSec;

    /**
     * i is a presence mask: bit 1 takes z for enabled, bit 2 takes j for the first prompt
     * interval, and bit 4 takes j2 for the later interval, while each missing bit leaves false or
     * 0. With i = 5, z and j2 are kept but firstPromptIntervalSec is 0.
     */
    public RateAppConfig(int i, boolean z, long j, long j2) {
        if ((i & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = z;
        }
        if ((i & 2) == 0) {
            this.firstPromptIntervalSec = 0L;
        } else {
            this.firstPromptIntervalSec = j;
        }
        if ((i & 4) == 0) {
            this.promptLaterIntervalSec = 0L;
        } else {
            this.promptLaterIntervalSec = j2;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        RateAppConfig rateAppConfig = other instanceof RateAppConfig ? (RateAppConfig) other : null;
        if (rateAppConfig == null || (this.enabled != rateAppConfig.enabled)) {
            return false;
        }
        if (this.firstPromptIntervalSec != rateAppConfig.firstPromptIntervalSec) {
            return false;
        }
        return this.promptLaterIntervalSec == rateAppConfig.promptLaterIntervalSec;
    }

    @Override
    public final int hashCode() {
        // Folds in all three fields that equals compares.
        return Long.hashCode(this.promptLaterIntervalSec) + HashUtils.combine(Boolean.hashCode(this.enabled) * 31, 31, this.firstPromptIntervalSec);
    }

    @Override
    public final String toString() {
        return "RateApp(enabled=" + this.enabled + ", firstPromtIntervalSec=" + this.firstPromptIntervalSec + ", promtLaterIntervalSec=" + this.promptLaterIntervalSec + ")";
    }

    /**
     * Same result as the mask constructor with i = 0: disabled, with both intervals at 0.
     */
    public RateAppConfig() {
        this.enabled = false;
        this.firstPromptIntervalSec = 0L;
        this.promptLaterIntervalSec = 0L;
    }
}
