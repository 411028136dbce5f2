package unnamed;

/**
 * Singleton provider whose get always returns the same DefaultStateProvider, created once and held
 * in a ConstantSupplier.
 */
public final class StateProviderHolder implements Provider2 {
   public static final StateProviderHolder INSTANCE = new StateProviderHolder();
   public final ConstantSupplier factory;

   public StateProviderHolder() {
      DefaultStateProvider provider = new DefaultStateProvider();
      this.factory = new ConstantSupplier(provider);
   }

   @Override
   public final Object get() {
      return (StateProvider)this.factory.instance;
   }
}
