package unnamed;

public final class AssociatedVehicleSerializers {
   /**
    * Always returns the same shared serializer instance.
    */
   public final Serializer serializer() {
      return AssociatedVehicleSerializerImpl.INSTANCE;
   }
}
