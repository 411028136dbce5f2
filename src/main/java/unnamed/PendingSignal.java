package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** A future's completer, parked until the signal comes (MultiTaskHandler kind 14 completes it with null). */
public final class PendingSignal {
    public Completer completer;
}
