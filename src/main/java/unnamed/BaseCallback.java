package unnamed;

/**
 * Common type of the callable references and of the callback interfaces that extend it; its users call no member
 * through it.
 */
public interface BaseCallback {
}
