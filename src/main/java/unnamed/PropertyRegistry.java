/*
 * Registers a single property entry: a data store reference bound to this class.
 */
package unnamed;

public final class PropertyRegistry {
    public static final PropertyMetadata[] PROPERTIES;

    static {
        DataStoreReference store = new DataStoreReference(PropertyRegistry.class);
        PROPERTIES = new PropertyMetadata[]{store};
    }
}
