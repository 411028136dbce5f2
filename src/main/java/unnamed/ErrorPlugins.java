package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/** Hands an Rx error that has no consumer to the global error handler. */
public final class ErrorPlugins {
    private ErrorPlugins() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
