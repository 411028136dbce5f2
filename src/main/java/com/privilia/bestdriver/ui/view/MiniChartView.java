/*
 * Draws a percentage ring with the number centered inside it, on top of what the inherited chart
 * draws. onDraw chooses colors from the disabled flag and sizes the ring from the smaller side of
 * the view. It passes the percentage to the inherited track and arc drawing, then centers the
 * number as text. Both setters store a value and request a redraw.
 */
package com.privilia.bestdriver.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.targatelematics.targadrive.R;

import unnamed.RingChartView;

public class MiniChartView extends RingChartView {
    public final Paint textPaint = new Paint();

    public final int disabledColor = 0xffd0d0d0;
    public final int enabledTrackColor = 0xffe0e0e0;
    public final int disabledTrackColor = 0xfff0f0f0;
    public int primaryColor;
    public int secondaryColor;

    public int percentage;
    public boolean disabled;

    public MiniChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        this.primaryColor = ContextCompat.getColor(context, R.color.primaryColor);
        this.secondaryColor = ContextCompat.getColor(context, R.color.secondaryColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When disabled, both arc colors collapse to disabledColor and the track uses the lighter
        // disabledTrackColor, so the text color follows as well.
        int primaryColor = this.disabled ? this.disabledColor : this.primaryColor;
        int secondaryColor = this.disabled ? this.disabledColor : this.secondaryColor;
        int trackColor = this.disabled ? this.disabledTrackColor : this.enabledTrackColor;
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        float centerX = width * 0.5F;
        float centerY = height * 0.5F;
        float strokeWidth = this.dp(3);
        // Sized from the shorter side so the ring fits a non-square view, then inset by one stroke
        // width; e.g. 120 by 100 pixels with a 6-pixel stroke gives radius 44.
        float radius = (Math.min(width, height) / 2) - strokeWidth;
        drawTrack(canvas, centerX, centerY, radius, this.percentage, 100, strokeWidth, trackColor);
        drawArc(canvas, centerX, centerY, radius, this.percentage, strokeWidth, primaryColor, secondaryColor);
        String text = String.valueOf(this.percentage);
        // Text height is 40% of the diameter, e.g. radius 44 gives 35.2.
        float textSize = (radius * 2) * 0.4F;
        this.textPaint.setTextSize(textSize);
        Rect textBounds = new Rect();
        this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
        this.textPaint.setColor(secondaryColor);
        // getTextBounds measures relative to the baseline origin, so subtracting the bounds' exact
        // center puts the glyphs' visual center on the ring center; the percentage is printed as
        // given, without clamping.
        canvas.drawText(text, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), this.textPaint);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        this.invalidate();
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
        this.invalidate();
    }
}
