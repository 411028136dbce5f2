package androidx.appcompat.app;

import android.content.Context;

/**
 * The project's hand-on to AppCompatDelegateImpl members that appcompat keeps package-private, for the project's
 * copies of the delegate's night-mode managers (CompatBase, whose FragmentHost is the delegate).
 */
public final class AppCompatBridge {

    public static Context context(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mContext;
    }
}
