/*
 * Provider whose get returns the value held by one ConstantSupplier. That supplier is built around
 * a new MeasurementFlags2 when the shared instance is created.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
   public final ConstantSupplier provider;
   public static final SingletonProvider instance;

   @Override
   public final Object get() {
      return (Payload)provider.instance;
   }

   static {
      instance = new SingletonProvider();
   }

   public SingletonProvider() {
      MeasurementFlags2 flags = new MeasurementFlags2();
      this.provider = new ConstantSupplier(flags);
   }
}
