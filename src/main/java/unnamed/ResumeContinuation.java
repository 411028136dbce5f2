/*
 * Continuation state for a suspended call. Each resume stores the value, sets the top bit of
 * label, and re-enters EmptyValue.execute with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends CancellableCoroutine {
   public FlowCollector frame;
   public ValueWrapper delegate;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return EmptyValue.execute(null, this);
   }

   public ResumeContinuation(Continuation continuation) {
      super(continuation);
   }
}
