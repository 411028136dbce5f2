/*
 * Two-argument function whose type picks between two jobs. Type 0 is a fold step over an emitting
 * coroutine context. It checks each element against the collector's context: the Job must descend
 * from the collecting job through any scoped-coroutine wrappers, or an IllegalStateException is
 * thrown. Other elements add one to the count when identical, or set it to Integer.MIN_VALUE when
 * they differ. Any other type XORs each sign field of a target object with a boolean flag.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import java.util.Set;

public final class FlowInvariantCheck extends AbstractFunction implements BinaryOperation {
   public final int type;
   public final Object target;

   public FlowInvariantCheck(int type, Object target) {
       super(2);
       this.type = type;
       this.target = target;
   }

   @Override
   public final Object apply(Object first, Object second) {
       switch (type) {
           case 0: {
               // first is the running count from earlier elements; second is the current element
               // of the emitting context.
               int count = ((Number) first).intValue();
               CoroutineContext.Element element = (CoroutineContext.Element) second;
               CoroutineContext.Key key = element.getKey();
               CoroutineContext.Element collectElement = ((Subscription2) target).collectContext.get(key);
               // The Job element is checked by ancestry, not by identity.
               if (key == Job.Key) {
                   CancelSignal collectJob = (CancelSignal) collectElement;
                   CancelSignal emissionParent = (CancelSignal) element;
                   // climb through scoped coroutines to the first parent that is not one of them
                   while (true) {
                       if (emissionParent == null) {
                           emissionParent = null;
                           break;
                       }

                       // The climb stops at the collecting job itself, or at the first parent that
                       // is not a SuspendContinuationWrapper.
                       if (emissionParent == collectJob || !(emissionParent instanceof SuspendContinuationWrapper)) {
                           break;
                       }

                       JobImpl job = (JobImpl) emissionParent;
                       // The parent handle is read from JobImpl's atomic field; a missing handle
                       // ends the climb with null.
                       ChildHandle handle = (ChildHandle) JobImpl.PARENT_HANDLE.get(job);
                       if (handle != null) {
                           emissionParent = handle.getParent();
                           continue;
                       }

                       emissionParent = null;
                   }

                   if (emissionParent != collectJob) {
                       throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                   }

                   // A job check that passes adds one only when the collect context has a job;
                   // when both are null the count is unchanged.
                   return collectJob != null ? count + 1 : count;
               }

               // Other keys compare by identity with the collect context's element. A match adds
               // one (for example, 2 becomes 3); a mismatch sets Integer.MIN_VALUE.
               if (element != collectElement) {
                   count = Integer.MIN_VALUE;
               } else {
                   count++;
               }

               return count;
           }
           default: {
               boolean value = (Boolean) second;
               for (SignField field : (Set<SignField>) ((SignedFormatStructure) target).signFields) {
                   // newValue is the flag XOR the current value. With flag true, TRUE becomes
                   // false and false or null becomes true. With flag false, only a current TRUE
                   // stays true.
                   Boolean newValue = value != Intrinsics.areEqual(field.accessor.property.get(first), Boolean.TRUE);
                   field.accessor.set(first, newValue);
               }

               return Unit.INSTANCE;
           }
       }
   }
}
