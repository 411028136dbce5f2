package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

/** Attaches the resource an emitter's disposal releases. */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    public static void set(ObservableEmitter emitter, Disposable disposable) {
        emitter.setDisposable(disposable);
    }
}
