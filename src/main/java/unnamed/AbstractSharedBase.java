/*
 * Empty abstract subtype of ValidationUtils that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSharedBase extends ValidationUtils {
}
