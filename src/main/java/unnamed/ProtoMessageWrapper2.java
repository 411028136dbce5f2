/*
 * Protobuf builder whose byte string is the defaultInstance given at construction; clone returns
 * the result of cloneBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends ProtoBuilder implements ByteStringSource {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getByteString() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public ProtoMessageWrapper2(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }
}
