package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Scoped coroutine that passes its final state on to the wrapped continuation.
 */
public class SuspendContinuationWrapper extends CoroutineBase implements CoroutineStackFrame {
   public final Continuation continuation;

   public SuspendContinuationWrapper(CoroutineContext context, Continuation continuation) {
      super(context, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean isScoped() {
      return true;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation continuation = this.continuation;
      CoroutineStackFrame frame;
      // Reports a caller frame only when the wrapped continuation is itself a stack frame;
      // otherwise the frame chain ends here.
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
      // Completion resumes through the continuation's interceptor, while afterResume resumes it
      // directly on the current thread.
      CommonUtils2.resumeWithDispatched(ContinuationUtils.intercepted(this.continuation), CameraPhotoHelper.unwrapResult(state), null);
   }

   @Override
   public void afterResume(Object state) {
      this.continuation.resumeWith(CameraPhotoHelper.unwrapResult(state));
   }
}
