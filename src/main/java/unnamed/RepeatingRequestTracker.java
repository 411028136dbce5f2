package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Tracks a repeating capture request: the completer that its start signal completes (MultiTaskHandler). */
public final class RepeatingRequestTracker {
    public Completer startCompleter;
}
