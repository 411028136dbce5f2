/*
 * Extends CancelSignal with a suspending fetch of the next value and a non-suspending peek.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingSource extends CancelSignal {
   Object fetchNext(Continuation continuation);

   Object peek();
}
