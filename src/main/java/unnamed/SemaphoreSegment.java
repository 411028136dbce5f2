/*
 * One segment of a semaphore's acquirer queue: an atomic array of SEGMENT_SIZE slots whose
 * cancelled entries are marked and then reported to the Segment base.
 */
package unnamed;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {

   public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);


   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }

   @Override
   public final int getNumberOfSlots() {
      // Must equal the acquirers array length, since both come from SEGMENT_SIZE.
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
      Symbol cancelled = SemaphoreConstants.CANCELLED_STATE;
      // The slot is marked cancelled before onSlotCleaned reports it to the base class.
      this.acquirers.set(index, cancelled);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
      builder.append(this.id);
      builder.append(", hashCode=");
      builder.append(this.hashCode());
      builder.append(']');
      return builder.toString();
   }
}
