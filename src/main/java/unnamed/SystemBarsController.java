/*
 * Switches light system-bar styling through two paths at once. One is the decor view's system UI
 * visibility flags, applied only when a window has been set. The other is the
 * WindowInsetsController calls in SystemBarAppearance. onStateChanged handles the navigation bars
 * and setEnabledState the status bars. refreshState asks the host's adapter for initial focus and
 * then shows the IME.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SystemBarsController extends CameraPhotoHelper {
    public final WindowInsetsController insetsController;
    public final ComponentListener host;
    public Window window;

    public SystemBarsController(WindowInsetsController insetsController, ComponentListener host) {
        this.insetsController = insetsController;
        this.host = host;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            if (window != null) {
                View decorView = window.getDecorView();
                // Sets bit 16; the disabled branch clears the same bit with & -17, which equals
                // ~16.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            SystemBarAppearance.setLightNavigationBars(insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
        }
        SystemBarAppearance.clearLightNavigationBars(insetsController);
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            if (window != null) {
                View decorView = window.getDecorView();
                // Sets bit 8192; & -8193 below clears exactly that bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            SystemBarAppearance.setLightStatusBars(insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
        SystemBarAppearance.clearLightStatusBars(insetsController);
    }

    @Override
    public final void refreshState() {
        ((MultiPurposeAdapter) host.host).requestInitialFocus();
        insetsController.show(WindowInsets.Type.ime());
    }
}
