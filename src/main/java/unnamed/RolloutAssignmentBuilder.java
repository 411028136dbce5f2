package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

/**
 * One rollout assignment being put together by CoreRepository.parseRolloutsState: the fields are set
 * one by one (setFlags bit 0 marks the timestamp as set) and build() makes the interop library's
 * RolloutAssignment from them.
 */
public final class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long timestamp;
    public byte setFlags;

    public RolloutAssignment build() {
        if ((setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties: templateVersion");
        }
        return RolloutAssignment.builder()
                .setRolloutId(rolloutId)
                .setVariantId(variantId)
                .setParameterKey(parameterKey)
                .setParameterValue(parameterValue)
                .setTemplateVersion(timestamp)
                .build();
    }
}
