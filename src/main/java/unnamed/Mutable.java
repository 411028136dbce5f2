package unnamed;

/**
 * Type of the state a ValueHolder2 holds; its users read no member of it.
 */
public interface Mutable {
}
