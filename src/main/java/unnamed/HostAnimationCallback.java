package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatBridge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Shows the delegate's action-mode popup at the top of the window, as appcompat's delegate posts it when an action
 * mode starts in a popup: the bar fades in (VisibilityAnimatorListener2 kind 0 restores it when the fade ends), or
 * shows at once when the delegate does not animate it.
 */
public final class HostAnimationCallback implements Runnable {
    public final AppCompatDelegate host;

    public HostAnimationCallback(AppCompatDelegate host) {
        this.host = host;
    }

    @Override
    public void run() {
        ActionBarContextView actionModeView = AppCompatBridge.actionModeView(host);
        AppCompatBridge.actionModePopup(host).showAtLocation(actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        AppCompatBridge.endOnGoingFadeAnimation(host);
        if (AppCompatBridge.shouldAnimateActionModeView(host)) {
            actionModeView.setAlpha(0.0F);
            ViewPropertyAnimatorCompat fadeAnim = ViewCompat.animate(actionModeView).alpha(1.0F);
            AppCompatBridge.setFadeAnim(host, fadeAnim);
            fadeAnim.setListener(new VisibilityAnimatorListener2(0, this));
        } else {
            actionModeView.setAlpha(1.0F);
            actionModeView.setVisibility(View.VISIBLE);
        }
    }
}
