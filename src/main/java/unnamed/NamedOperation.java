/*
 * Declares a named binary operation that combines two values into one result.
 */
package unnamed;

public interface NamedOperation {
    Object combine(Object first, Object second);

    String getName();
}
