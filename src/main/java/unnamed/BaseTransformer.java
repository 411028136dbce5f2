/*
 * Declares an empty abstract subclass of ClientUtils that adds no members of its own.
 */
package unnamed;

public abstract class BaseTransformer extends ClientUtils {
}
