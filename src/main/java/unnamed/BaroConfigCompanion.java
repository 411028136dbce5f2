package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of BaroConfig: hands out its generated serializer.
 */
public final class BaroConfigCompanion {
    public final KSerializer serializer() {
        return BaroConfigSerializer.INSTANCE;
    }
}
