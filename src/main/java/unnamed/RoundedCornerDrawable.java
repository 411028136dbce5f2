/*
 * Draws a solid-colour fill shaped as a rounded rectangle or a circle, with an optional stroked
 * border. The MotionListener callbacks and onBoundsChange change the colours, border width, inset,
 * corner radii and the circle, overlay and filter flags, then rebuild fillPath and borderPath
 * through updatePath; draw only paints those cached paths. Any change that affects geometry
 * therefore has to call updatePath before the next draw, and visible changes call invalidateSelf.
 * Alpha scales both colours at draw time.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.DrawableUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public final class RoundedCornerDrawable extends Drawable implements MotionListener {

    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect expects.
     */
    public final float[] cornerRadii;

    /**
     * Scratch buffer for the border path's radii, recomputed on each rebuild.
     */
    public final float[] innerCornerRadii;
    public final Paint fillPaint;

    public boolean circle;
    public float borderWidth;

    public float inset;

    public int borderColor;
    public boolean overlay;
    public boolean filterBitmap;

    public final Path fillPath;

    public final Path borderPath;

    public float[] overlayRadii;
    public int fillColor;

    public final RectF bounds;

    public int alpha;

    public RoundedCornerDrawable(int initialColor) {
        this.cornerRadii = new float[8];
        this.innerCornerRadii = new float[8];
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, giving smooth curved edges.
        this.fillPaint = new Paint(1);
        this.circle = false;
        this.borderWidth = 0.0f;
        this.inset = 0.0f;
        this.borderColor = 0;
        this.overlay = false;
        this.filterBitmap = false;
        this.fillPath = new Path();
        this.borderPath = new Path();
        this.fillColor = 0;
        this.bounds = new RectF();
        this.alpha = 255;
        // fillColor was just set to 0, so only a non-zero initial colour triggers an invalidation.
        if (this.fillColor != initialColor) {
            this.fillColor = initialColor;
            invalidateSelf();
        }
    }

    @Override
    public final void onUpdate(int color, float borderThickness) {
        if (this.borderColor != color) {
            this.borderColor = color;
            invalidateSelf();
        }
        if (this.borderWidth != borderThickness) {
            this.borderWidth = borderThickness;
            updatePath();
            invalidateSelf();
        }
    }

    public final void updatePath() {
        boolean zCircle = this.circle;
        this.fillPath.reset();
        this.borderPath.reset();
        this.bounds.set(getBounds());

        RectF rectF = this.bounds;
        float f = this.borderWidth;
        // The border path runs along the middle of the stroke, so the rectangle shrinks by half
        // the border width; with width 4, corner 10 and inset 0, each side moves in 2 and each
        // radius becomes 8.
        rectF.inset(f / 2.0f, f / 2.0f);
        if (!zCircle) {
            for (int i = 0; i < this.innerCornerRadii.length; i++) {
                this.innerCornerRadii[i] = (this.cornerRadii[i] + this.inset) - (this.borderWidth / 2.0f);
            }
            this.borderPath.addRoundRect(this.bounds, this.innerCornerRadii, Path.Direction.CW);
        } else {
            // A circle uses half the shorter side as its radius, so it fits inside non-square
            // bounds.
            this.borderPath.addCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, Path.Direction.CW);
        }
        RectF rectF2 = this.bounds;
        float f2 = this.borderWidth;
        // Undoes the half-width inset so the fill is measured from the full bounds.
        rectF2.inset((-f2) / 2.0f, (-f2) / 2.0f);

        // The fill shrinks by the inset, plus the whole border width when overlay is set, so it
        // sits inside the border.
        float f3 = this.inset + (this.overlay ? this.borderWidth : 0.0f);
        this.bounds.inset(f3, f3);

        if (zCircle) {
            this.fillPath.addCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, Path.Direction.CW);
        } else if (this.overlay) {
            if (this.overlayRadii == null) {
                this.overlayRadii = new float[8];
            }
            for (int i2 = 0; i2 < this.overlayRadii.length; i2++) {
                // Overlay radii shrink by the border width to follow the smaller fill rectangle.
                this.overlayRadii[i2] = this.cornerRadii[i2] - this.borderWidth;
            }
            this.fillPath.addRoundRect(this.bounds, this.overlayRadii, Path.Direction.CW);
        } else {
            this.fillPath.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
        }
        RectF rectF3 = this.bounds;
        float f4 = -f3;
        // Restores bounds to the drawable's own bounds.
        rectF3.inset(f4, f4);
    }

    @Override
    public final void onStart() {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // One paint serves both passes, fill first and then the border as a stroke, each colour
        // scaled by the drawable alpha.
        Paint fillColor = this.fillPaint;
        fillColor.setColor(DrawableUtils.multiplyColorAlpha(this.fillColor, this.alpha));
        fillColor.setStyle(Paint.Style.FILL);
        fillColor.setFilterBitmap(this.filterBitmap);
        canvas.drawPath(this.fillPath, fillColor);
        // A zero border width skips the stroke pass entirely.
        if (this.borderWidth != 0.0f) {
            fillColor.setColor(DrawableUtils.multiplyColorAlpha(this.borderColor, this.alpha));
            fillColor.setStyle(Paint.Style.STROKE);
            fillColor.setStrokeWidth(this.borderWidth);
            canvas.drawPath(this.borderPath, fillColor);
        }
    }

    @Override
    public final void onToggle(boolean z) {
        // Rebuilds the paths even when the flag is unchanged.
        this.circle = z;
        updatePath();
        invalidateSelf();
    }

    @Override
    public final void onProgress(float f) {
        if (this.inset != f) {
            this.inset = f;
            updatePath();
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        if (alpha != this.alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // The top byte is the effective alpha of the fill: 255 gives OPAQUE (-1), 0 gives
        // TRANSPARENT (-2) and anything else TRANSLUCENT (-3); the border colour is not
        // considered.
        int fillColor = DrawableUtils.multiplyColorAlpha(this.fillColor, this.alpha) >>> 24;
        if (fillColor == 255) {
            return -1;
        }
        if (fillColor == 0) {
            return -2;
        }
        return -3;
    }

    @Override
    public final void onStop() {
        if (this.filterBitmap) {
            this.filterBitmap = false;
            invalidateSelf();
        }
    }

    @Override
    public final void onReset() {
        if (this.overlay) {
            this.overlay = false;
            updatePath();
            invalidateSelf();
        }
    }

    @Override
    public final void onData(float[] fArr) {
        // A null array means square corners; a non-null one must have exactly 8 values or
        // checkArgument throws.
        if (fArr == null) {
            Arrays.fill(this.cornerRadii, 0.0f);
        } else {
            Preconditions.checkArgument(fArr.length == 8, "radii should have exactly 8 values");
            System.arraycopy(fArr, 0, this.cornerRadii, 0, 8);
        }
        updatePath();
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // New bounds make every cached path stale, so they are rebuilt here.
        updatePath();
    }
}
