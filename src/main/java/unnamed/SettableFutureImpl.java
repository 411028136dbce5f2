package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** A settable future's completer slot: ActionDispatcher kind 27 stores the completer it is handed here. */
public final class SettableFutureImpl {
    public Completer callback;
}
