package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Kind 5: the app's handler for RxJava errors that no subscriber could take (CommonUtils2.errorHandler, set at SDK
 * start): the error is logged instead of crashing the app.
 */
public final class ProcessorImpl implements Consumer<Throwable> {
    public final int kind;

    public ProcessorImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Analytics.getInstance().log(AnalyticsEvent2.debug, "undeliverable rx error: " + throwable);
    }
}
