package unnamed;

public final class SerializerProvider13 {
	public final Serializer serializer() {
		return SerializerHolder.INSTANCE;
	}
}
