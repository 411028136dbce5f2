package unnamed;

/**
 * Runnable that hands the stored Request to the target's onResult when it runs. Whatever the kind
 * value, both branches make the same call.
 */
public final class DispatchTask4 implements Runnable {
   public final ResultCallback6 target;
   public final Request payload;
   public final int kind;
   public DispatchTask4(ResultCallback6 target, Request payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.target.onResult(this.payload);
            break;
         default:
            this.target.onResult(this.payload);
      }
   }
}
