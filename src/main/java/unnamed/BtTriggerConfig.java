/*
 * Mutable holder of two boolean flags and two integer settings. Equality compares all four fields
 * one by one, and the hash is built from the same four fields, so equal configs always hash alike.
 * Both constructors leave every field at false or zero.
 */
package unnamed;

// Configuration for the Bluetooth trigger.
@ProvidedBy
public final class BtTriggerConfig {

    public static final BtTriggerConfigCompanion Companion = new BtTriggerConfigCompanion();

    public boolean statsEnabled;
    public boolean useEnabled;
    public int threshold;
    public int window;

    // Default constructor assigns zero values.
    public BtTriggerConfig() {
        this.statsEnabled = false;
        this.useEnabled = false;
        this.threshold = 0;
        this.window = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BtTriggerConfig)) {
            return false;
        } else {
            BtTriggerConfig config = (BtTriggerConfig)other;
            if (this.statsEnabled != config.statsEnabled) {
                return false;
            } else if (this.useEnabled != config.useEnabled) {
                return false;
            } else if (this.threshold != config.threshold) {
                return false;
            } else {
                return this.window == config.window;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the statsEnabled hash and folds in useEnabled and threshold through
        // HashUtils with multiplier 31. The window hash is added last without a further multiply.
        int hash = Boolean.hashCode(this.statsEnabled);
        hash = HashUtils.hashBoolean(hash * 31, this.useEnabled, 31);
        hash = HashUtils.hashInt(this.threshold, hash, 31);
        return Integer.hashCode(this.window) + hash;
    }

    @Override
    public final String toString() {
        return "BtTriggerConfig(statsEnabled=" + this.statsEnabled + ", useEnabled=" + this.useEnabled + "" + this.threshold + "" + this.window + "";
    }

    /**
     * The flags argument is ignored, and the fields keep Java defaults (false, 0): the same state
     * the no-arg constructor sets.
     */
    public BtTriggerConfig(int flags) {}

}
