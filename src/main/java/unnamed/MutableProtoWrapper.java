/*
 * A builder over a Tink-shaded protobuf message; getMessage returns the default instance it was
 * built with, and clone returns a builder copy.
 */
package unnamed;

public final class MutableProtoWrapper extends ProtoBuilder implements ByteStringSource {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getMessage() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public MutableProtoWrapper(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }
}
