/*
 * Runnable that builds the manager's update data and sends it; both mode branches do the same
 * thing.
 */
package unnamed;

public final class PostRunnable implements Runnable {
   public final int mode;
   public final CrashManager manager;

   public PostRunnable(CrashManager manager, int mode) {
      this.mode = mode;
      this.manager = manager;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // The data is built when run executes, not when the runnable is created.
         this.manager.sendUpdate(this.manager.buildUpdateData());
         return;
      default:
         this.manager.sendUpdate(this.manager.buildUpdateData());
      }
   }
}
