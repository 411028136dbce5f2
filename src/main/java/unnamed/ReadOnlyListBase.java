/*
 * Declares an abstract generic subclass of ClientUtils that adds no members of its own.
 */
package unnamed;

public abstract class ReadOnlyListBase<E> extends ClientUtils<E> {
}
