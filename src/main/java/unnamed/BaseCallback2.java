/*
 * Empty abstract class implementing BaseCallback, so concrete subclasses inherit that type.
 */
package unnamed;

public abstract class BaseCallback2 implements BaseCallback {
}
