/*
 * Wraps a base drawable and draws an optional overlay on top of it, stretched to the same bounds.
 * A FlashState callback hears of visibility changes and is prepared before each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class OverlayDrawable extends DelegatingDrawable implements DrawableContract {
    public Drawable overlay;
    public FlashState callback;

    public OverlayDrawable(Drawable base) {
        super(base);
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        FlashState state = this.callback;
        if (state != null)
            state.onVisibilityChanged(visible);
        return super.setVisible(visible, restart);
    }

    @Override
    public final int getIntrinsicHeight() {
        // -1 reports no intrinsic size, so the drawable takes whatever bounds it is given.
        return -1;
    }

    @Override
    public final int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!isVisible())
            return;
        FlashState state = this.callback;
        if (state != null) {
            state.prepareDraw();
        }
        super.draw(canvas);
        Drawable drawable = this.overlay;
        if (drawable != null) {
            // Bounds are copied on every draw, so the overlay follows any resize of this drawable.
            drawable.setBounds(getBounds());
            this.overlay.draw(canvas);
        }
    }
}
