package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The kotlinx serializer of DrivingDirection (its companion's serializer()): the constants under their own names, as
 * the serialization plugin builds it for an enum with no serial names of its own.
 */
public final class DrivingDirectionSerializer {
    public static final KSerializer INSTANCE = EnumsKt.createSimpleEnumSerializer("unnamed.DrivingDirection", DrivingDirection.values());

    private DrivingDirectionSerializer() {
    }
}
