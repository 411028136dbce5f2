/*
 * Builds Android back-gesture callbacks through a single shared instance, which null-checks the
 * four handlers and wraps them in a BackCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory instance = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(final Transformer onBackStarted, final Transformer onBackProgressed, final Supplier onBackInvoked, final Supplier onBackCancelled) {
        // These checks throw at once and name the missing handler, rather than failing later when
        // the system delivers a back event.
        Intrinsics.checkNotNullParameter(onBackStarted, "onBackStarted");
        Intrinsics.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        Intrinsics.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new BackCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
