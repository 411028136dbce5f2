package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable handle. onCancelled receives the exception that describes the cancellation.
 */
public interface CancelSignal extends Xt {
  int FLAG_NONE = 0;

  boolean isCancelled();

  void onCancelled(CancellationException cancellationException);
}
