/*
 * Named task that sends a window update with the stored number and offset through the connection's
 * writer. An IOException fails the whole connection instead of propagating.
 */
package unnamed;

import java.io.IOException;

public final class DelayedWriteTask extends NamedMetric {
   public final StreamConnection store;
   public final int checkNum;
   public final long offset;

   @Override
   public final long measure() {
      StreamConnection store = this.store;
      try {
         store.writer.windowUpdate(this.checkNum, this.offset);
      } catch (IOException e) {
         store.failConnection(e);
      }

      // Returns -1 whether the write succeeded or failed.
      return -1L;
   }

   public DelayedWriteTask(String name, StreamConnection store, int checkNum, long offset) {
      super(name, true);
      this.store = store;
      this.checkNum = checkNum;
      this.offset = offset;
   }
}
