/*
 * Draws the bitmap inside the inherited path by filling it with a BitmapShader, plus an optional
 * border stroke, and falls back to the superclass when no shader is needed. The shader is rebuilt
 * only when the cached bitmap reference no longer matches, and its matrix is reapplied only while
 * shaderDirty is set. While dirty is set, the extra clip to the mapped source bounds is skipped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class RoundedBitmapDrawable extends RoundingDrawable {
    public final Bitmap bitmap;
    public WeakReference cachedBitmapRef;
    /**
     * Source bounds mapped through the matrix, used as an extra clip; stays null until
     * updateBounds runs while dirty is false.
     */
    public RectF clipBounds;
    public boolean dirty;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint(1);

    public RoundedBitmapDrawable(Resources resources, Bitmap bitmap, Paint rectPaint) {
        super(new BitmapDrawable(resources, bitmap));
        this.clipBounds = null;
        this.bitmap = bitmap;
        // A given paint's settings are copied in, then its flags are replaced by anti-aliasing
        // alone.
        if (rectPaint != null) {
            this.fillPaint.set(rectPaint);
        }
        this.fillPaint.setFlags(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.dirty = false;
    }

    @Override
    public final void clearDirty() {
        this.dirty = false;
    }

    @Override
    public final void updateBounds() {
        super.updateBounds();
        // While dirty, the clip rectangle keeps its last value and draw skips clipping.
        if (this.dirty) {
            return;
        }
        if (this.clipBounds == null) {
            this.clipBounds = new RectF();
        }
        this.matrix.mapRect(this.clipBounds, this.sourceBounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        BaseObservable.ensurePool();
        if (!shouldUseBitmapShader()) {
            super.draw(canvas);
            BaseObservable.ensurePool();
            return;
        }
        updateBounds();
        updateMatrix();
        WeakReference weakReference = this.cachedBitmapRef;
        boolean clip = true;
        // Rebuilds the CLAMP shader when the cached reference is missing, cleared or points
        // elsewhere, and flags its matrix for update.
        if (weakReference == null || weakReference.get() != this.bitmap) {
            this.cachedBitmapRef = new WeakReference(this.bitmap);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.fillPaint.setShader(new BitmapShader(this.bitmap, tileMode, tileMode));
            this.shaderDirty = true;
        }
        if (this.shaderDirty) {
            this.fillPaint.getShader().setLocalMatrix(this.matrix);
            this.shaderDirty = false;
        }
        this.fillPaint.setFilterBitmap(this.filterEnabled);
        int save = canvas.save();
        // Everything after this draws in drawMatrix space; restoreToCount(save) undoes it together
        // with any inner clip.
        canvas.concat(this.drawMatrix);
        if (this.dirty || this.clipBounds == null) {
            clip = false;
        }
        if (clip) {
            int save2 = canvas.save();
            canvas.clipRect(this.clipBounds);
            canvas.drawPath(this.path, this.fillPaint);
            canvas.restoreToCount(save2);
        } else {
            canvas.drawPath(this.path, this.fillPaint);
        }
        // The border is drawn only for positive widths, colored from borderColor and the fill
        // paint's alpha.
        if (this.borderWidth > 0.0f) {
            this.strokePaint.setStrokeWidth(this.borderWidth);
            this.strokePaint.setColor(BaseConfigFlag.withAlpha(this.borderColor, this.fillPaint.getAlpha()));
            canvas.drawPath(this.borderPath, this.strokePaint);
        }
        canvas.restoreToCount(save);
        BaseObservable.ensurePool();
    }

    /**
     * The shader route needs a bitmap and at least one of fill, overlay or a positive border
     * width.
     */
    public final boolean shouldUseBitmapShader() {
        return (this.hasFill || this.hasOverlay || this.borderWidth > 0.0f) && this.bitmap != null;
    }

    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        if (alpha != this.fillPaint.getAlpha()) {
            this.fillPaint.setAlpha(alpha);
            super.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        // The filter applies both to the superclass drawing and to the shader fill.
        this.fillPaint.setColorFilter(colorFilter);
    }
}
