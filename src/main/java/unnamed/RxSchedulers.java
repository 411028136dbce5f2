package unnamed;

import io.reactivex.ObservableTransformer;

/**
 * The stream transformer DriverListViewModel composes its discount preview with: the work runs on the project's
 * background (io) scheduler and its results are delivered on the main thread.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(ProviderRegistry.defaultProvider).observeOn(SchedulerProvider.mainThread());
    }
}
