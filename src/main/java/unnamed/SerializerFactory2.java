package unnamed;

public final class SerializerFactory2 {

    /**
     * Each call wraps the given serializer in a new DelegatingSerializer and rejects null.
     */
    public final <T> Serializer serializer(Serializer typeSerial0) {
        CommonUtils3.checkParameterNotNull(typeSerial0, "typeSerial0");
        return new DelegatingSerializer(typeSerial0, 0);
    }
}
