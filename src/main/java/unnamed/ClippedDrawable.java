/*
 * Draws the inherited shape with a rectangle cut out of it, keeping that rectangle in its
 * ClipState; setClipRect changes the hole and mutate swaps in a new ClipState built from the
 * current one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class ClippedDrawable extends MaterialShapeState {
    public static final int DEFAULT_FLAGS;
    public ClipState state;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ClippedDrawable(ClipState state) {
        super(state);
        this.state = state;
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // An empty rectangle cuts nothing, so the shape draws directly without a canvas save and
        // restore.
        if (this.state.clipRect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        canvas.save();
        // API 26 and later use clipOutRect through the helper; older levels get the same hole from
        // a DIFFERENCE clip.
        if (Build.VERSION.SDK_INT >= 26) {
            ClipCompat.clipOutRect(canvas, this.state.clipRect);
        } else {
            canvas.clipRect(this.state.clipRect, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.state = new ClipState(this.state);
        return this;
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.state.clipRect;
        // The rectangle is updated and a redraw requested only when an edge actually changes.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
