/*
 * Cancel handler that passes each cancel notification on to the held call chain by calling its
 * cancel method.
 */
package unnamed;

public final class CancellableHandle extends CancelHandlerBase {
   public final CallChain cancellable;

   public CancellableHandle(CallChain cancellable) {
      this.cancellable = cancellable;
   }

   @Override
   public final void onCancel() {
      this.cancellable.cancel();
   }
}
