/*
 * Single-method contract that maps one value to a result.
 */
package unnamed;

public interface UnaryFunction {
    Object apply(Object value);
}
