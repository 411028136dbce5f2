package unnamed;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;

/**
 * Serializes a value with no fields: writes an empty structure and always decodes to Unit.
 */
public final class ObjectSerializer implements KSerializer {
    public final ValueProvider4 descriptor;

    public ObjectSerializer() {
        ValueProvider4 lazy = FileUtil.lazy(LazyMode.PUBLICATION, new ValueSupplier(this));
        this.descriptor = lazy;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor zDescriptor = getDescriptor();
        TypedValueReader zBeginStructure = decoder.beginStructure(zDescriptor);
        int zDecodeElementIndex = zBeginStructure.getCount(getDescriptor());
        // -1 marks the end of the structure; any element index means unexpected input and fails.
        if (zDecodeElementIndex != -1) {
            throw new SerializationException(HashUtils.concat(zDecodeElementIndex, "Unexpected index "));
        }
        zBeginStructure.reset(zDescriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(obj, "value");

        // Only begins and ends the structure; nothing from obj is written.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
