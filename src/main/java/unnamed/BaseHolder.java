package unnamed;

/**
 * Adds nothing to DrawableLoader and exists only as a distinct abstract type.
 */
public abstract class BaseHolder extends DrawableLoader {
}
