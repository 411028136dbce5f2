/*
 * An abstract type that adds nothing to ClientUtils and only gives it a further name.
 */
package unnamed;

public abstract class MessageBase extends ClientUtils {
}
