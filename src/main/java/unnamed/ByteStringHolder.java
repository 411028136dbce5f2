/*
 * Wraps a protobuf message as a builder that returns its default instance as the byte string and
 * clones through cloneBuilder.
 */
package unnamed;

public final class ByteStringHolder extends ProtoBuilder implements ByteStringSource {
   @Override
   public final com.google.crypto.tink.shaded.protobuf.d getByteString() {
      return this.defaultInstance;
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   public ByteStringHolder(com.google.crypto.tink.shaded.protobuf.d message) {
      super(message);
   }
}
