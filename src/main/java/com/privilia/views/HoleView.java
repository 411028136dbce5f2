/*
 * Covers the view with holeColor and leaves a transparent circle at its centre, so whatever lies
 * behind shows through a round hole. An offscreen mask bitmap is recreated on real size changes.
 * On each draw it is filled, the circle is erased with a CLEAR paint, and the result is drawn onto
 * the view's canvas.
 */
package com.privilia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.targatelematics.targadrive.R;

public class HoleView extends View {
    /**
     * CLEAR mode zeroes every pixel it covers, which is what makes the circle transparent.
     */
    public final Paint clearPaint;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public int holeColor;

    public HoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        clearPaint = new Paint();
        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(xFerMode);
        clearPaint.setAntiAlias(true);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.HoleView, 0, 0);
        try {
            // The hole colour defaults to opaque black when the attribute is missing.
            holeColor = typedArray.getColor(0, 0xff000000);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until a non-zero size has created the mask.
        if (maskBitmap != null) {
            int width = getWidth();
            int height = getHeight();
            // The radius is half the smaller side: a 300x200 view gives 100, so the circle touches
            // the top and bottom edges.
            int radius = (width > height) ? (height / 2) : (width / 2);
            // Erasing first stops a translucent holeColor from piling up over the previous frame's
            // mask.
            maskBitmap.eraseColor(Color.TRANSPARENT);
            maskCanvas.drawColor(holeColor);
            // Punch a transparent circle through the filled mask.
            maskCanvas.drawCircle(width / 2, height / 2, radius, clearPaint);
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The mask is reallocated only when the size actually changes and both sides are positive.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
