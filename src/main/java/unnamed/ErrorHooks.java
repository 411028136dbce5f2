package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/** Hands an undeliverable Rx error to the global error handler. */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
