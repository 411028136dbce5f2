/*
 * Two-phase operation on a lock-free list node that is meant to commit only while the owner job's
 * state still equals the expected value. prepare checks that condition. resume then swings the
 * affected node's field from this descriptor to head on success, or to replacement on failure. On
 * success it also completes adding replacement after head.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LinkedNodeOpDesc extends AtomicListOp {
   public final JobImpl owner;
   public final Object expected;
   public LockFreeListNode replacement;
   public final LockFreeListNode head;

   public LinkedNodeOpDesc(LockFreeListNode head, JobImpl owner, JobCompletionState expected) {
      this.owner = owner;
      this.expected = expected;
      this.head = head;
   }

   @Override
   public final void resume(Object affectedNode, Object failure) {
      LockFreeListNode affected = (LockFreeListNode) affectedNode;
      LockFreeListNode success = this.head;
      boolean succeeded = failure == null;
      LockFreeListNode update = succeeded ? success : this.replacement;
      if (update != null) {
         AtomicReferenceFieldUpdater updater = LockFreeListNode.FIELD_UPDATER;
         // Retry while the affected node still points at this operation.
         do {
            if (updater.compareAndSet(affected, this, update)) {
               if (succeeded) {
                  LockFreeListNode secondHead = this.replacement;

                  Intrinsics.checkNotNull(secondHead);
                  success.completeAdd(secondHead);
               }
               return;
            }
         } while (updater.get(affected) == this);
      }
   }

   @Override
   public final LocationNotifier prepare(Object node) {
      LockFreeListNode affected = (LockFreeListNode) node;
      if (this.owner.getState() == this.expected) {
         return null;
      } else {
         // A non-null result reports that the condition failed, so the operation is not committed.
         return FileUtil.CONDITION_FALSE;
      }
   }
}
