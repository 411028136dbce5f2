/*
 * Passes pointer capture changes on to the window callback unchanged.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureCompat {
    public static void onPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }
}
