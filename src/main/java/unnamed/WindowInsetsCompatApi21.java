/*
 * Adapts platform WindowInsets for WindowInsetsCompat. The consumed state is delegated to the
 * platform. Stable insets are built lazily from the four platform values and then cached. The
 * consume methods wrap the platform's consumed results in new WindowInsetsCompat objects.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.WindowInsets;

public class WindowInsetsCompatApi21 extends WindowInsetsCompatBase {

    public Insets2 stableInsets = null;

    public WindowInsetsCompatApi21(WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public boolean isConsumed() {
        return windowInsets.isConsumed();
    }

    @Override
    final public Insets2 getStableInsets() {
        // Computed once and then reused. A value given to setStableInsets replaces the cache, and
        // setting null makes the next call recompute it from the platform.
        if (stableInsets == null) {
            stableInsets = Insets2.of(windowInsets.getStableInsetLeft(),
                    windowInsets.getStableInsetTop(),
                    windowInsets.getStableInsetRight(),
                    windowInsets.getStableInsetBottom());
        }

        return stableInsets;
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat
                .fromWindowInsets(null,
                        windowInsets.consumeSystemWindowInsets());
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat
                .fromWindowInsets(null,
                        windowInsets.consumeStableInsets());
    }

    @Override
    public void setStableInsets(Insets2 newStableInsets) {
        stableInsets = newStableInsets;
    }
}
