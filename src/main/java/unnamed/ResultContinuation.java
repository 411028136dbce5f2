/*
 * Continuation frame for DataStoreInitializer.execute, holding the resumed result and the spilled
 * locals between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends CancellableCoroutine {
   public Object result;
   public int label;
   public StoreMeta savedMeta;
   public ValueWrapper savedQueue;
   public Object savedFirst;
   public Object savedSecond;
   public Object savedThird;
   public final DataStoreInitializer owner;

   public ResultContinuation(DataStoreInitializer owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells execute this frame is being resumed, so it reuses the frame
      // rather than creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
