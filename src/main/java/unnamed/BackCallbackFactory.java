package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory instance = new BackCallbackFactory();

    /**
     * All four callbacks are checked at creation, so a missing one fails here rather than during a
     * back gesture.
     */
    public final OnBackInvokedCallback createCallback(final Transformer onBackStarted, final Transformer onBackProgressed, final Supplier onBackInvoked, final Supplier onBackCancelled) {
        CommonUtils3.checkParameterNotNull(onBackStarted, "onBackStarted");
        CommonUtils3.checkParameterNotNull(onBackProgressed, "onBackProgressed");
        CommonUtils3.checkParameterNotNull(onBackInvoked, "onBackInvoked");
        CommonUtils3.checkParameterNotNull(onBackCancelled, "onBackCancelled");
        return new BackCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
