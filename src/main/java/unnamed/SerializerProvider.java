package unnamed;

public final class SerializerProvider {
   /**
    * Every call returns the same AutoStartConfigSerializer instance.
    */
   public final Serializer serializer() {
      return AutoStartConfigSerializer.INSTANCE;
   }
}
