/*
 * Draws its own background as a rounded rectangle in the glow colour, with a same-coloured shadow
 * spreading evenly around it, rendered into a bitmap the size of the view. Padding equal to the
 * glow radius on every side keeps children inside the rectangle and leaves room for the glow. The
 * background is rebuilt on every layout pass, on a size change while no background is set, and
 * when the colour changes.
 */
package com.privilia.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.targatelematics.targadrive.R;

public class GlowingFrameLayout extends FrameLayout {

    /**
     * These are read from attributes. The colour defaults to opaque black and both radii default
     * to 0 pixels.
     */
    public int glowColor;
    public float glowRadius;
    public float cornerRadius;

    public GlowingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        // The radius is truncated to an int for padding, so a glow radius of 12.0 gives 12 px on
        // each side.
        int glowIntRadius = (int) glowRadius;
        setPadding(glowIntRadius, glowIntRadius, glowIntRadius, glowIntRadius);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.GlowingFrameLayout, 0, 0);
        try {
            glowColor = typedArray.getColor(2, 0xff000000);
            glowRadius = typedArray.getDimensionPixelSize(1, 0);
            cornerRadius = typedArray.getDimensionPixelSize(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    public final void updateGlowBackground(int w, int h) {
        // Zero sizes are skipped because Bitmap.createBitmap rejects them. This happens, for
        // example, when setGlowColor runs before the first layout while getWidth is still 0.
        if (w > 0 && h > 0) {
            float radius = cornerRadius;
            float glowRadius = this.glowRadius;
            int glowColor = this.glowColor;

            Bitmap canvasBitmap;
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(canvasBitmap);

            // Insetting by the glow radius keeps the blurred shadow inside the bitmap. For a
            // 200x100 view with radius 10, the rectangle is (10,10) to (190,90).
            RectF boundingRect = new RectF(
                    glowRadius, glowRadius,
                    w - glowRadius, h - glowRadius
            );
            Paint greenPaint = new Paint();
            greenPaint.setAntiAlias(true);
            greenPaint.setColor(glowColor);
            greenPaint.setStyle(Paint.Style.FILL);

            // The shadow layer is skipped in the layout editor preview.
            if (!isInEditMode()) {
                // The shadow has the fill colour and zero offset, so the glow spreads equally in
                // every direction.
                greenPaint.setShadowLayer(glowRadius, 0, 0, glowColor);
            }
            backgroundCanvas.drawRoundRect(boundingRect, radius, radius, greenPaint);
            Resources resources = getResources();
            setBackground(new BitmapDrawable(resources, canvasBitmap));
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass allocates a new bitmap and drawable, even when the size has not
        // changed.
        int w = right - left;
        int h = bottom - top;
        updateGlowBackground(w, h);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A background is built here only if none exists yet; later size changes are picked up by
        // onLayout.
        if (getBackground() == null) {
            updateGlowBackground(w, h);
        }
    }

    public void setGlowColor(int glowColor) {
        this.glowColor = glowColor;
        updateGlowBackground(getWidth(), getHeight());
    }
}
