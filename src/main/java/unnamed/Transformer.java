package unnamed;

/**
 * Single-method contract that maps a source object to a result.
 */
public interface Transformer extends Marker {
    Object transform(Object source);
}
