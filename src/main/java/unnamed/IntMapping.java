package unnamed;

/**
 * Maps an item to its int code.
 */
public interface IntMapping {
    int getIntValue(Object item);
}
