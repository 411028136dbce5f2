/*
 * Configuration holding one SpeedCheckConfig that may be null, compared by that object and hashed
 * from its enabled flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class MotionActivityConfig {

    public static final MotionActivityConfigCompanion Companion = new MotionActivityConfigCompanion();

    public SpeedCheckConfig speedCheck;

    public MotionActivityConfig() {
        // The no-argument constructor always creates a speed check config.
        this.speedCheck = new SpeedCheckConfig();
    }

    /**
     * Leaves speedCheck null, so equals then matches only other configs whose speedCheck is also
     * null.
     */
    public MotionActivityConfig(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionActivityConfig)) {
            return false;
        }
        MotionActivityConfig motionActivityConfig = (MotionActivityConfig) obj;
        if (!Intrinsics.areEqual(this.speedCheck, motionActivityConfig.speedCheck)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null speedCheck hashes to 0; otherwise only the enabled flag feeds the hash.
        return this.speedCheck == null ? 0 : Boolean.hashCode(this.speedCheck.enabled);
    }

    @Override
    public final String toString() {
        return "MotionActivityConfig(speedCheck=" + this.speedCheck + ")";
    }
}
