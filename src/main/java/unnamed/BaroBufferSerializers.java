package unnamed;

public final class BaroBufferSerializers {
     public final KSerializer serializer() {
        return MagnetConfigSerializer.INSTANCE;
    }
}
