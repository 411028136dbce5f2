package androidx.appcompat.app;

import android.content.Context;

/**
 * The project's hand-on to AppCompatDelegateImpl members that appcompat keeps package-private, for the project's
 * copies of the delegate's night-mode managers (CompatBase, the code's FragmentHost).
 */
public final class AppCompatBridge {

    public static Context context(AppCompatDelegateImpl delegate) {
        return delegate.mContext;
    }
}
