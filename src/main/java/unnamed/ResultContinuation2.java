/*
 * Continuation for SyncRepository.fetchItems that keeps the resumed result and re-enters
 * fetchItems with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends CancellableCoroutine {

   public int label;
   public final SyncRepository owner;
   public Object result;

   public ResultContinuation2(SyncRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit, e.g. label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchItems(null, this);
   }
}
