/*
 * Ring buffer of 600 timestamped integer readings, with all access guarded by one lock. It counts
 * the recent readings that are at or above a threshold.
 */
package unnamed;

import java.util.Date;

public final class SlidingWindowCounter {
   public boolean initialized;
   public int index;
   public final Object lock = new Object();
   public final long[] timestamps = new long[600];
   public final int[] values = new int[600];

   public final int countRecent(int windowSec, float threshold) {
      synchronized(this.lock) {
         if (!this.initialized) {
            this.reset();
         }

         int count = 0;

         long nowSec = (new Date()).getTime() / (long)1000;

         try {
            // Starts at the slot before index and walks backwards, wrapping below 0 to slot 599,
            // so readings are visited from newest to oldest.
            int idx = this.index - 1;
            if (idx < 0) {
               idx += 600;
            }

            int i = 0;

            while (i < 600) {
               int j = idx - i;
               if (j < 0) {
                  j += 600;
               }

               long ts = this.timestamps[j];
               // Stops at the first entry outside windowSec, comparing times in seconds. With
               // windowSec 10 and now at 1000, an entry stamped 989 ends the scan, and so does a
               // zeroed slot.
               if (Math.abs(nowSec - ts) > (long)windowSec) {
                  break;
               }

               if (this.values[j] >= threshold) {
                  ++count;
               }

               ++i;
            }
         } catch (Exception ex) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, ex.getMessage());
         }

         return count;
      }
   }

   public final void reset() {
      synchronized(this.lock) {
         // Clears only before the first initialization; once initialized is true, later calls do
         // nothing.
         if (!this.initialized) {
            this.index = 0;
            int i = 0;

            for(int j = 600; i < j; ++i) {
               this.timestamps[i] = 0L;
               this.values[i] = 0;
            }

            this.initialized = true;
         }

      }
   }

   public SlidingWindowCounter() {
      this.reset();
   }
}
