package com.privilia.utils.crop_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.CropSize;
import unnamed.CropViewExtensions;

/**
 * Image view that shows a bitmap behind a centred crop window (the view less its padding). The
 * user drags the bitmap and pinches to zoom it; the bitmap always covers the window. What lies
 * inside the window is what a crop request saves (see drawCrop).
 */
public class CropView extends ImageView {
    public Bitmap bitmap;
    public final CropSize cropSize = new CropSize();
    public final Matrix transform = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint overlayPaint = new Paint();
    public final ScaleGestureDetector scaleDetector;
    public float scale = 1f;
    public float minScale = 1f;
    public float offsetX;
    public float offsetY;
    public float lastX;
    public float lastY;
    public CropViewExtensions extensions;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(Color.argb(0x99, 0, 0, 0));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(minScale, Math.min(minScale * 4f, scale * detector.getScaleFactor()));
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public CropViewExtensions extensions() {
        if (extensions == null) {
            extensions = new CropViewExtensions(this);
        }
        return extensions;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        resetPosition();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPosition();
    }

    /** The window is the view less its padding; the bitmap is scaled to cover it and centred. */
    public void resetPosition() {
        cropSize.width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        cropSize.height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        minScale = Math.max(cropSize.width / (float) bitmap.getWidth(), cropSize.height / (float) bitmap.getHeight());
        scale = minScale;
        offsetX = 0f;
        offsetY = 0f;
    }

    /** Keeps the scaled bitmap over the whole window. */
    public void clampOffsets() {
        if (bitmap == null) {
            return;
        }
        float maxX = Math.max(0f, (bitmap.getWidth() * scale - cropSize.width) / 2f);
        float maxY = Math.max(0f, (bitmap.getHeight() * scale - cropSize.height) / 2f);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    clampOffsets();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    /** Draws the positioned bitmap, centred on the view, onto the canvas. */
    public void drawCrop(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        transform.reset();
        transform.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        transform.postScale(scale, scale);
        transform.postTranslate(getWidth() / 2f + offsetX, getHeight() / 2f + offsetY);
        canvas.drawBitmap(bitmap, transform, bitmapPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        drawCrop(canvas);
        // Dims everything outside the crop window.
        float left = (getWidth() - cropSize.width) / 2f;
        float top = (getHeight() - cropSize.height) / 2f;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(new RectF(left, top, left + cropSize.width, top + cropSize.height), Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
    }
}
