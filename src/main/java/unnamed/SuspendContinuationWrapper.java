/*
 * Scoped coroutine that wraps a caller continuation and hands its final result back to it. It
 * reports itself as scoped and exposes the wrapped continuation as the caller frame for stack
 * traces. Completion from another context resumes the caller through its interceptor as
 * cancellable, while a direct resume calls the caller's resumeWith. Both paths first convert the
 * state with recoverResult.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class SuspendContinuationWrapper extends AbstractCoroutine implements CoroutineStackFrame {
   public final Continuation continuation;

   public SuspendContinuationWrapper(CoroutineContext context, Continuation continuation) {
      // The two flags are AbstractCoroutine's initParentJob and active arguments, both set to
      // true.
      super(context, true, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean isScopedCoroutine() {
      return true;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation continuation = this.continuation;
      CoroutineStackFrame frame;
      // The caller frame is the continuation only when it is itself a stack frame; otherwise it is
      // null.
      if (continuation instanceof CoroutineStackFrame) {
         frame = (CoroutineStackFrame) continuation;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public final StackTraceElement getStackTraceElement() {
      return null;
   }

   @Override
   public void afterCompletion(Object state) {
      DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.continuation), CompletionStateKt.recoverResult(state, this.continuation), null);
   }

   @Override
   public void afterResume(Object state) {
      this.continuation.resumeWith(CompletionStateKt.recoverResult(state, this.continuation));
   }
}
