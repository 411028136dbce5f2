package unnamed;

/**
 * Hands out a value on each get(): the suppliers that flags, lazy holders and the parallel
 * collector's array factory implement.
 */
public interface ValueSupplier {
    Object get();
}
