/*
 * Holds a single reference to a Mutable state object, which can be replaced at any time.
 */
package unnamed;

public final class ValueHolder2 {
    public Mutable state;
}
