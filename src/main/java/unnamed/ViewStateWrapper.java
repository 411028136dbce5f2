/*
 * ComponentBase subclass that adds no behaviour and only passes its host to the parent
 * constructor.
 */
package unnamed;

public final class ViewStateWrapper extends ComponentBase {
   public ViewStateWrapper(ComponentHost componentHost) {
      super(componentHost);
   }
}
