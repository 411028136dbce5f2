/*
 * Draws a ring sized from the view's width, optionally joined by vertical lines to the view's top
 * and bottom edges, with the look chosen by kind. The paints are set up once in the constructor.
 * onDraw recomputes all geometry from the measured size on every pass and recolors the paints for
 * the current kind. setKind stores a new kind and requests a redraw.
 */
package com.privilia.bestdriver.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.targatelematics.targadrive.R;

import unnamed.BaseDpView;

public class DotView extends BaseDpView {
    public final Paint ringPaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final int accentColor;

    public int kind;

    public DotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.ringPaint = new Paint();
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        this.labelPaint.setTextSize(this.dp(12));
        this.accentColor = ContextCompat.getColor(context, R.color.secondaryColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        float strokeWidth = this.dp(2);
        // width / 2 is integer division, so an odd width rounds down, and the ring is inset by one
        // stroke width so its stroke stays inside the view; e.g. width 41 with a 4-pixel stroke
        // gives radius 16.
        float radius = (width / 2) - strokeWidth;
        float dpCenterY = this.dp(8);
        // labelPaint only supplies font metrics here: subtracting half of ascent plus descent
        // gives the baseline that would center text on dp(8), and the ring's top edge is placed on
        // that baseline because centerY adds the radius to it.
        float textCenterY = dpCenterY - ((this.labelPaint.ascent() + this.labelPaint.descent()) / 2);
        float centerX = (width / 2);
        float centerY = textCenterY + radius;
        if (this.kind == 4) {
            this.ringPaint.setStrokeWidth(strokeWidth);
            this.ringPaint.setColor(0xffc0c0c0);
            this.linePaint.setStrokeWidth(this.dp(1));
            this.linePaint.setColor(0xffc0c0c0);
            // cos(π/4) times the radius puts both ends on the circle at 45 degrees, so the thin
            // line crosses the ring from upper left to lower right.
            float offset = (float) Math.cos(Math.PI / 4) * radius;
            canvas.drawLine(centerX - offset, centerY - offset, centerX + offset, centerY + offset, this.linePaint);
        } else {
            this.ringPaint.setStrokeWidth(strokeWidth);
            this.ringPaint.setColor(this.accentColor);
            this.linePaint.setStrokeWidth(strokeWidth);
            this.linePaint.setColor(this.accentColor);
        }
        canvas.drawCircle(centerX, centerY, radius, this.ringPaint);
        // Kind 1 or 3 joins the view's top edge to the ring's top point; kind 2 or 3 joins the
        // ring's bottom point to the bottom edge; any other kind besides 4 draws only the accent
        // ring.
        if (this.kind == 1 || this.kind == 3) {
            canvas.drawLine(centerX, 0, centerX, textCenterY, this.linePaint);
        }
        if (this.kind == 2 || this.kind == 3) {
            canvas.drawLine(centerX, centerY + radius, centerX, height, this.linePaint);
        }
    }

    public void setKind(int kind) {
        this.kind = kind;
        this.invalidate();
    }
}
