package unnamed;

public final class ModelSerializers {
     public final KSerializer serializer() {
        return WifiTriggerConfigSerializer.INSTANCE;
    }
}
