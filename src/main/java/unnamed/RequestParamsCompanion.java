package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RequestParams: hands out its generated serializer.
 */
public final class RequestParamsCompanion {
    public final KSerializer serializer() {
        return ParamsSerializer.INSTANCE;
    }
}
