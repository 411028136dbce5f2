/*
 * Empty abstract subtype of ClientUtils that declares no members of its own.
 */
package unnamed;

public abstract class BaseMessageType extends ClientUtils {
}
