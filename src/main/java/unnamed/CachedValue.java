/*
 * Holds one shared CachedEntry supplied by a ConstantSupplier built around an EntryFactory. get
 * returns the supplier's instance field, and ensureLoaded reads it through INSTANCE so that a null
 * entry throws NullPointerException at once.
 */
package unnamed;

public final class CachedValue implements Provider2
{
    public static final CachedValue INSTANCE;
    public final ConstantSupplier lazy;

    static {
        INSTANCE = new CachedValue();
    }

    public CachedValue() {
        EntryFactory entryFactory = new EntryFactory();
        this.lazy = new ConstantSupplier(entryFactory);
    }

    public static void ensureLoaded() {
        ((CachedEntry)CachedValue.INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (CachedEntry)this.lazy.instance;
    }
}
