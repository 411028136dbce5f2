/*
 * Serializable settings pairing an enabled flag with a reward card state object. The no-argument
 * constructor gives disabled and a fresh default state, and equality and hashing cover both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class RewardsCardConfig {
    public static final SerializerHolder3 Companion = new SerializerHolder3();

    public boolean enabled;
    public RewardsCardState state;

    public RewardsCardConfig() {
        RewardsCardState obj = new RewardsCardState();
        this.enabled = false;
        this.state = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardsCardConfig)) {
            return false;
        }
        RewardsCardConfig rewardsCardConfig = (RewardsCardConfig) obj;
        return this.enabled == rewardsCardConfig.enabled && Intrinsics.areEqual(this.state, rewardsCardConfig.state);
    }

    @Override
    public final int hashCode() {
        // For example, when disabled, Boolean.hashCode(false) is 1237, giving 1237 * 31 = 38347
        // plus the state's hash.
        return this.state.hashCode() + ((Boolean.hashCode(this.enabled) + 0) * 31);
    }

    @Override
    public final String toString() {
        return "RewardsCardConfig(enabled=" + this.enabled + ", state=" + this.state + ")";
    }

    /**
     * Leaves enabled false and state null, unlike the no-argument constructor, so state must be
     * assigned before hashing.
     */
    public RewardsCardConfig(int i) {}
}
