package unnamed;

/**
 * Adds nothing to FileUtil and exists only as a distinct abstract type.
 */
public abstract class BaseHolder extends FileUtil {
}
