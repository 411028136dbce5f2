/*
 * Wraps platform WindowInsets and converts the system-gesture, mandatory-gesture and
 * tappable-element insets to Insets2 on first request, caching each result in its own field.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureWindowInsets extends WindowInsetsImpl {

    public Insets2 systemGestureInsets;

    public Insets2 mandatorySystemGestureInsets;

    public Insets2 tappableElementInsets;

    public GestureWindowInsets(WindowInsetsWrapper windowInsets, WindowInsets gestureWindowInsets) {
        super(windowInsets, gestureWindowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public Insets2 getMandatorySystemGestureInsets() {
        // Null means not yet computed; the constructor clears all three caches, so the first
        // getter call queries the platform.
        if (mandatorySystemGestureInsets == null) {
            mandatorySystemGestureInsets = Insets2.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }

    @Override
    public Insets2 getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = Insets2.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public Insets2 getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = Insets2.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int n, int n1, int n2, int n3) {
        // The offsets go straight to the platform WindowInsets.inset, and its result is wrapped
        // anew rather than changing this object.
        return WindowInsetsWrapper.wrap(null, this.platformInsets.inset(n, n1, n2, n3));
    }

    /**
     * Stable insets are ignored here; the call has no effect.
     */
    @Override
    public void setStableInsets(Insets2 insets2) {
    }
}
