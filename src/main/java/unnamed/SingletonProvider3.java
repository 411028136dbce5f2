/*
 * Exposes one shared instance holding a ConstantSupplier built from a ValueFactory; get returns
 * that supplier's stored instance, cast to SingletonValue.
 */
package unnamed;

public final class SingletonProvider3 implements Provider2 {
    public static final SingletonProvider3 INSTANCE = new SingletonProvider3();
    public final ConstantSupplier lazyHolder;

    public SingletonProvider3() {
        ValueFactory valueFactory = new ValueFactory();
        lazyHolder = new ConstantSupplier(valueFactory);
    }

    @Override
    public final Object get() {
        return (SingletonValue) lazyHolder.instance;
    }
}
