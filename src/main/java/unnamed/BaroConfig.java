/*
 * Mutable sampling settings with value semantics: the no-arg constructor sets defaults, and
 * equals, hashCode and toString all cover the same three fields, so two configs match only when
 * every field matches.
 */
package unnamed;

@ProvidedBy
public final class BaroConfig {
    public static final BaroConfigCompanion Companion = new BaroConfigCompanion();

    public boolean enabled;

    public int samplingFreqMsec;

    public int saveFreqSec;

    /**
     * Defaults are disabled, sampling every 20 ms and saving every 60 s; the int constructor below
     * yields 0 for both periods instead.
     */
    public BaroConfig() {
        this.enabled = false;
        this.samplingFreqMsec = 20;
        this.saveFreqSec = 60;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaroConfig)) {
            return false;
        }
        BaroConfig detectionConfig = (BaroConfig) obj;
        if (this.enabled != detectionConfig.enabled) {
            return false;
        }
        if (this.samplingFreqMsec != detectionConfig.samplingFreqMsec) {
            return false;
        }
        return this.saveFreqSec == detectionConfig.saveFreqSec;
    }

    @Override
    public final int hashCode() {
        // Combines all three fields that equals compares, so equal configs hash equal.
        return Integer.hashCode(this.saveFreqSec) + StrictJsonUtil.combineIntHash(this.samplingFreqMsec, Boolean.hashCode(this.enabled) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaroConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", samplingFreqMsec=");
        sb.append(this.samplingFreqMsec);
        sb.append(", saveFreqSec=");
        return StringBuilderUtil.appendIntAndBuild(sb, this.saveFreqSec, ")");
    }

    // Leaves all fields at their Java defaults.
    public BaroConfig(int i) {
    }
}
