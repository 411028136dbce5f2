/*
 * Supplies a single value through getValue, typed only as Object.
 */
package unnamed;

public interface ValueProvider4 {
    Object getValue();
}
