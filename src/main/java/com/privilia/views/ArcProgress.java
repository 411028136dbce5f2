package com.privilia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.targatelematics.targadrive.R;

/**
 * The ring around a driver's avatar on the renewal screen: a full unfinished ring with the
 * finished part (progress out of 100) drawn over it clockwise from the top.
 */
public class ArcProgress extends View {
    public final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(ContextCompat.getColor(context, R.color.secondaryColor));
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setColor(Color.LTGRAY);
    }

    public void setFinishedStrokeWidth(float width) {
        finishedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float width) {
        unfinishedPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the view, inset by half the wider stroke so it is not clipped.
        float inset = Math.max(finishedPaint.getStrokeWidth(), unfinishedPaint.getStrokeWidth()) / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(bounds, 0f, 360f, false, unfinishedPaint);
        if (progress > 0) {
            canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, finishedPaint);
        }
    }
}
