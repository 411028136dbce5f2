/*
 * A coroutine context element that reports whether it has been cancelled and receives the
 * CancellationException on cancel.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

public interface CancelSignal extends CoroutineContext.Element {
  int FLAG_NONE = 0;

  boolean isCancelled();

  void onCancelled(CancellationException cancellationException);
}
