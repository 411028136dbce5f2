/*
 * Abstract subclass of ClientUtils that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractBase extends ClientUtils {
   public AbstractBase() {
   }
}
