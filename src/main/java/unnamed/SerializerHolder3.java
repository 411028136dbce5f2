package unnamed;

public final class SerializerHolder3 {
   /**
    * Returns the shared static instance instead of creating one.
    */
   public final TypeSerializer serializer() {
      return SerializerImpl3.instance;
   }
}
