/*
 * Handles the start and end of an action-mode animation, with kind deciding what target holds. For
 * kind 0 it is a HostAnimationCallback whose host is used, for kind 1 the AppCompatDelegate
 * itself, and for any other value a Dispatcher whose secondary field is the delegate. Kinds 0 and
 * 1 show the action-mode view and restore its alpha to 1. Other kinds hide the view when the
 * animation ends and kill its mode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatBridge;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.WeakHashMap;

public final class VisibilityAnimatorListener2 extends AnimatorListenerBase {
    public final int kind;
    public final Object target;

    public VisibilityAnimatorListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                HostAnimationCallback callback = (HostAnimationCallback) this.target;
                AppCompatBridge.actionModeView(callback.host).setAlpha(1.0F);
                AppCompatDelegate callbackHost = callback.host;
                // Detaches this listener from the finished animation, then drops the host's
                // reference to that animation.
                AppCompatBridge.fadeAnim(callbackHost).setListener(null);
                AppCompatBridge.setFadeAnim(callbackHost, null);
                break;
            case 1:
                AppCompatDelegate host = (AppCompatDelegate) this.target;
                AppCompatBridge.actionModeView(host).setAlpha(1.0F);
                AppCompatBridge.fadeAnim(host).setListener(null);
                AppCompatBridge.setFadeAnim(host, null);
                break;
            default:
                Dispatcher dispatcher = (Dispatcher) this.target;
                AppCompatBridge.actionModeView((AppCompatDelegate) dispatcher.secondary).setVisibility(View.GONE);
                AppCompatDelegate dispatcherHost = (AppCompatDelegate) dispatcher.secondary;
                PopupWindow popup = AppCompatBridge.actionModePopup(dispatcherHost);
                // A mode shown in a popup closes by dismissing it; otherwise the view's parent is
                // asked to reapply insets now that the view is gone.
                if (popup != null) {
                    popup.dismiss();
                } else if (AppCompatBridge.actionModeView(dispatcherHost).getParent() instanceof View) {
                    View parent = (View) AppCompatBridge.actionModeView(dispatcherHost).getParent();
                    WeakHashMap registry = AccessibilityUtils.viewRegistry;
                    InsetsHelper.requestInsets(parent);
                }

                AppCompatBridge.actionModeView(dispatcherHost).killMode();
                AppCompatBridge.fadeAnim(dispatcherHost).setListener(null);
                AppCompatBridge.setFadeAnim(dispatcherHost, null);
                // Once the mode is killed, the sub-decor also gets an insets request so its layout
                // is redone without the hidden view.
                ViewGroup contentRoot = AppCompatBridge.subDecor(dispatcherHost);
                WeakHashMap registry = AccessibilityUtils.viewRegistry;
                InsetsHelper.requestInsets(contentRoot);
        }

    }

    @Override
    public void onAnimationStart() {
        // Kind 0 only makes the view visible, kind 1 also requests insets on its parent, and other
        // kinds do nothing at start.
        switch (this.kind) {
            case 0:
                AppCompatDelegate callbackHost = ((HostAnimationCallback) this.target).host;
                AppCompatBridge.actionModeView(callbackHost).setVisibility(View.VISIBLE);

                break;
            case 1:
                AppCompatDelegate host = (AppCompatDelegate) this.target;
                AppCompatBridge.actionModeView(host).setVisibility(View.VISIBLE);

                if (AppCompatBridge.actionModeView(host).getParent() instanceof View) {
                    View parent = (View) AppCompatBridge.actionModeView(host).getParent();
                    WeakHashMap registry = AccessibilityUtils.viewRegistry;
                    InsetsHelper.requestInsets(parent);
                }
        }

    }
}
