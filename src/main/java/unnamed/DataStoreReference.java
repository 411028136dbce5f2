/*
 * Property reference for a dataStore getter that takes a Context and returns an AndroidX
 * DataStore, built with no bound receiver. computeReflected returns the reference itself. apply
 * calls invokeDataStore and then throws, so it never returns a value.
 */
package unnamed;

public final class DataStoreReference extends PropertyReferenceImpl implements CallbackMarker, BinaryOperation {
    public DataStoreReference(Class owner) {
        super(NoReceiver.INSTANCE, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final BaseCallback computeReflected() {
        ModuleRegistry registry = ModuleRegistry.instance;
        // getClass() throws NullPointerException if the registry instance is null; its result is
        // unused.
        registry.getClass();
        return this;
    }

    public final void invokeDataStore() {
        ((DataStoreReference) getReflected()).invokeDataStore();
    }

    @Override
    public final Object apply(Object first, Object second) {
        invokeDataStore();
        throw null;
    }
}
