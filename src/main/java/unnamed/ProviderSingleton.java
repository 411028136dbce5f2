/*
 * A single shared instance whose get returns the DefaultFlagValues, wrapped once at construction
 * in a ConstantSupplier and cast back to FlagValues, so every call returns that same object.
 */
package unnamed;

public final class ProviderSingleton implements Provider2 {
   public static final ProviderSingleton INSTANCE = new ProviderSingleton();
   public final ConstantSupplier provider;

   public ProviderSingleton() {
      DefaultFlagValues values = new DefaultFlagValues();
      this.provider = new ConstantSupplier(values);
   }

   public final Object get() {
      return (FlagValues)this.provider.instance;
   }
}
