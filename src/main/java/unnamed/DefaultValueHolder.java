package unnamed;

/**
 * Holds the default value that GeoTripManager.get() hands back. Nothing in the tree shows a
 * specific default, so the value is a sentinel object that stands for "the default".
 */
public final class DefaultValueHolder {
    public static final Object VALUE = new Object();

    private DefaultValueHolder() {
    }
}
