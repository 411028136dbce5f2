package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

/**
 * The kind fixes the target type: 0 takes HostAnimationCallback, 1 takes FragmentHost, and any
 * other kind takes Dispatcher whose secondary is a FragmentHost. A mismatched target throws
 * ClassCastException in the callbacks.
 */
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
                // Restores full alpha, then detaches and drops fadeAnimator. Later readers of
                // fadeAnimator must expect null.
                callback.host.contextView.setAlpha(1.0F);
                FragmentHost callbackHost = callback.host;
                callbackHost.fadeAnimator.setListener(null);
                callbackHost.fadeAnimator = null;
                break;
            case 1:
                FragmentHost host = (FragmentHost) this.target;
                host.contextView.setAlpha(1.0F);
                host.fadeAnimator.setListener(null);
                host.fadeAnimator = null;
                break;
            default:
                Dispatcher dispatcher = (Dispatcher) this.target;
                ((FragmentHost) dispatcher.secondary).contextView.setVisibility(View.GONE);
                FragmentHost dispatcherHost = (FragmentHost) dispatcher.secondary;
                PopupWindow popup = dispatcherHost.popup;
                if (popup != null) {
                    popup.dismiss();
                } else if (dispatcherHost.contextView.getParent() instanceof View) {
                    View parent = (View) dispatcherHost.contextView.getParent();
                    WeakHashMap registry = AccessibilityUtils.viewRegistry;
                    InsetsHelper.requestInsets(parent);
                }

                // The mode is cleared after hiding, before the animator is released.
                dispatcherHost.contextView.clearMode();
                dispatcherHost.fadeAnimator.setListener(null);
                dispatcherHost.fadeAnimator = null;
                ViewGroup contentRoot = dispatcherHost.contentRoot;
                WeakHashMap registry = AccessibilityUtils.viewRegistry;
                InsetsHelper.requestInsets(contentRoot);
        }

    }

    @Override
    public void onAnimationStart() {
        switch (this.kind) {
            case 0:
                FragmentHost callbackHost = ((HostAnimationCallback) this.target).host;
                // Kind 0 only shows the view. Kind 1 also requests insets on the parent.
                callbackHost.contextView.setVisibility(View.VISIBLE);

                break;
            case 1:
                FragmentHost host = (FragmentHost) this.target;
                host.contextView.setVisibility(View.VISIBLE);

                if (host.contextView.getParent() instanceof View) {
                    View parent = (View) host.contextView.getParent();
                    WeakHashMap registry = AccessibilityUtils.viewRegistry;
                    InsetsHelper.requestInsets(parent);
                }
        }

    }
}
