package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The platform back callback that runs the given function when back is invoked.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Supplier onBackInvoked;

    public BackInvokedCallbackAdapter(int kind, Supplier onBackInvoked) {
        this.kind = kind;
        this.onBackInvoked = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        this.onBackInvoked.invoke();
    }
}
