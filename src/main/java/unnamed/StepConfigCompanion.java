package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of StepConfig: hands out its generated serializer.
 */
public final class StepConfigCompanion {
    public final KSerializer serializer() {
        return StepConfigSerializer.INSTANCE;
    }
}
