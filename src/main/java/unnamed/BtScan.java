/*
 * Mutable settings record for a scan: an enabled flag, a frequency and a duration, all in seconds
 * by their names. Equality, hashing and text form all use all three fields.
 */
package unnamed;

@ProvidedBy
public final class BtScan {
    public static final SensorsSerializer Companion = new SensorsSerializer();

    public boolean enabled;
    public int freqSec;
    public int durSec;

    /**
     * The fields are set explicitly here, but the values are also Java's defaults, so both
     * constructors yield an equal object.
     */
    public BtScan() {
        this.enabled = false;
        this.freqSec = 0;
        this.durSec = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BtScan)) {
            return false;
        }
        BtScan btScan = (BtScan) obj;
        return this.enabled == btScan.enabled && this.freqSec == btScan.freqSec && this.durSec == btScan.durSec;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, so two equal objects always hash alike.
        return Integer.hashCode(this.durSec) + HashUtils.combine(this.freqSec, Boolean.hashCode(this.enabled) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.format(new StringBuilder("BtScan(enabled=").append(this.enabled).append(", freqSec=").append(this.freqSec).append(", durSec="), this.durSec, ")");
    }

    /**
     * Leaves enabled false and both counts 0, the same state as the no-argument constructor.
     */
    public BtScan(int i) {}
}
