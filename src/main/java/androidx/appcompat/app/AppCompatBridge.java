package androidx.appcompat.app;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The project's hand-on to AppCompatDelegateImpl members that appcompat keeps package-private, for the project's
 * copies of the delegate's night-mode managers (CompatBase) and action-mode fade listeners (VisibilityAnimatorListener2),
 * whose FragmentHost is the delegate.
 */
public final class AppCompatBridge {

    public static Context context(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mContext;
    }

    public static ActionBarContextView actionModeView(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mActionModeView;
    }

    public static ViewPropertyAnimatorCompat fadeAnim(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mFadeAnim;
    }

    public static void setFadeAnim(AppCompatDelegate delegate, ViewPropertyAnimatorCompat fadeAnim) {
        ((AppCompatDelegateImpl) delegate).mFadeAnim = fadeAnim;
    }

    public static PopupWindow actionModePopup(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mActionModePopup;
    }

    public static ViewGroup subDecor(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mSubDecor;
    }

    public static void endOnGoingFadeAnimation(AppCompatDelegate delegate) {
        ((AppCompatDelegateImpl) delegate).endOnGoingFadeAnimation();
    }

    public static boolean shouldAnimateActionModeView(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).shouldAnimateActionModeView();
    }

    public static android.view.Window window(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mWindow;
    }

    public static Runnable showActionModePopup(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mShowActionModePopup;
    }

    public static void setActionMode(AppCompatDelegate delegate, androidx.appcompat.view.ActionMode actionMode) {
        ((AppCompatDelegateImpl) delegate).mActionMode = actionMode;
    }

    public static void updateBackInvokedCallbackState(AppCompatDelegate delegate) {
        ((AppCompatDelegateImpl) delegate).updateBackInvokedCallbackState();
    }
}
