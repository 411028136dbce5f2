package unnamed;

public final class SerializerFactory {
    public final <T> TypeSerializer serializer(TypeSerializer typeSerial0) {
        KtChecks.checkParameter(typeSerial0, "typeSerial0");
        // Each call returns a new wrapper around the given serializer.
        return new WrappedSerializer(typeSerial0, 1);
    }
}
