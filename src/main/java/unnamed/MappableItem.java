package unnamed;

/**
 * A Mappable that holds one value and hands it back through {@link #value}.
 */
public class MappableItem implements Mappable {
    public final Object value;

    public MappableItem(Object value) {
        this.value = value;
    }
}
