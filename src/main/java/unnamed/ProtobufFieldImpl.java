/*
 * Runtime implementation of the MessagingEventType annotation that holds a tag and an integer
 * encoding. Equality and hash are based on both values.
 */
package unnamed;

public final class ProtobufFieldImpl implements MessagingEventType {
   public final int tag;
   public final IntegerEncoding intEncoding;

   public ProtobufFieldImpl(int tag, IntegerEncoding intEncoding) {
      this.tag = tag;
      this.intEncoding = intEncoding;
   }

   @Override
   public final Class annotationType() {
      return MessagingEventType.class;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ProtobufFieldImpl)) {
         return false;
      } else {
         MessagingEventType other = (MessagingEventType)obj;
         // Only a ProtobufFieldImpl passes the check above, so it can be cast to ProtobufFieldImpl.
         return this.tag == ((ProtobufFieldImpl)other).tag && this.intEncoding.equals(((ProtobufFieldImpl)other).intEncoding);
      }
   }

   @Override
   public final int hashCode() {
      // Both members feed the hash, matching equals, which compares the same two values.
      return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
   }

   @Override
   public final String toString() {
      return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
   }
}
