/*
 * Provider whose get returns the instance held by a ConstantSupplier over a new SupplierFactory,
 * cast to ProvidedInstance; INSTANCE is one shared provider.
 */
package unnamed;

public final class SingletonProvider2 implements Provider2 {
    public final ConstantSupplier lazyValue;
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();

    public SingletonProvider2() {
        SupplierFactory factory = new SupplierFactory();
        this.lazyValue = new ConstantSupplier(factory);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.lazyValue.instance;
    }
}
