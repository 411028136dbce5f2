/*
 * Looks up a value by variable name; the result type is left open.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(final String variableName);
}
