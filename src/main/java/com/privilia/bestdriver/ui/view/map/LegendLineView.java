package com.privilia.bestdriver.ui.view.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.targatelematics.targadrive.R;

import unnamed.BaseDpView;

/**
 * Stroke width is the view height and the path runs along the vertical middle, so the line fills
 * the view top to bottom.
 */
public class LegendLineView extends BaseDpView {
    public final Paint linePaint;
    public final int dashSegments;

    public LegendLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LegendLineView);
        linePaint.setColor(a.getColor(1, Color.BLACK));
        dashSegments = a.getInteger(0, 0);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        Path path = new Path();
        int midY = height / 2;
        path.moveTo(0, midY);
        path.lineTo(width, midY);
        linePaint.setStrokeWidth(height);
        if (dashSegments > 0) {
            // Dash and gap are equal, e.g. width 120 with 4 segments gives 30px dashes and 30px
            // gaps; zero or negative segments leave the line solid.
            float dashLen = (float) width / (float) dashSegments;
            linePaint.setPathEffect(new DashPathEffect(new float[]{dashLen, dashLen}, 0));
        }
        canvas.drawPath(path, linePaint);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }
}
