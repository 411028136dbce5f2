/*
 * Runnable whose kind field selects the action. Kind 0 runs a DelayedComponent's delayed work with
 * the stored delay. Any other kind polls the host's poller with that delay and then clears the
 * worker's pending task.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
   public final HostBoundBase target;
   public final long delay;
   public final int kind;

   public DispatchTask2(HostBoundBase target, long option, int context) {
      this.kind = context;
      this.delay = option;
      this.target = target;
   }

   @Override
   public final void run() {

        switch (kind) {
            case 0: {
                DelayedComponent dispatcher = (DelayedComponent) target;
                dispatcher.runDelayed(delay);
                break;
            }
            default: {
                final DeferredWorker worker = (DeferredWorker) target;
                ((ServiceHost) worker.host).getPoller().poll(delay);
                worker.pendingTask = null;
                break;
            }
      }
   }
}
