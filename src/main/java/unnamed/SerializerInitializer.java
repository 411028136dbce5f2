package unnamed;

/**
 * The initializer of a lazily made serializer, chosen by kind: 11 the DeviceType enum serializer,
 * 21 the serializer of the JSON null literal (NullSerializerHolder).
 */
public final class SerializerInitializer implements Supplier {
    public final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 11:
                return DeviceType.buildSerializer();
            default:
                return kotlinx.serialization.json.JsonNull.INSTANCE.serializer();
        }
    }
}
