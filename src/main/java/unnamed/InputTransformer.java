/*
 * Adapts a transformer to the input-handler interface. It feeds the intermediate to the listener,
 * ignores the result and the input, and returns the position.
 */
package unnamed;

public final class InputTransformer implements InputHandler {
   public final Transformer listener;

   public InputTransformer(CallbackFunction listener) {
      this.listener = listener;
   }

   @Override
   public final Object handle(Intermediate intermediate, String input, int position) {
      this.listener.transform(intermediate);
      return position;
   }
}
