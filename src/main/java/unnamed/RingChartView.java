package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

/**
 * A ring chart: a track and, over it, an arc for a value, both starting at the top and running
 * clockwise.
 */
public class RingChartView extends BaseDpView {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();

    public RingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    /** Draws the part of the ring that the value leaves open, from value to max. */
    public final void drawTrack(Canvas canvas, float centerX, float centerY, float radius, int value, int max, float strokeWidth, int color) {
        float start = 360f * value / max;
        ringPaint.setShader(null);
        ringPaint.setColor(color);
        ringPaint.setStrokeWidth(strokeWidth);
        ringBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(ringBounds, start - 90f, 360f - start, false, ringPaint);
    }

    /** ChartView's name for drawTrack. */
    public final void drawRing(Canvas canvas, float centerX, float centerY, float radius, int value, int max, float strokeWidth, int color) {
        drawTrack(canvas, centerX, centerY, radius, value, max, strokeWidth, color);
    }

    /** Draws the arc of a percentage, shaded from startColor at the top to endColor at its end. */
    public final void drawArc(Canvas canvas, float centerX, float centerY, float radius, int percentage, float strokeWidth, int startColor, int endColor) {
        float sweep = 360f * percentage / 100;
        SweepGradient gradient = new SweepGradient(centerX, centerY, new int[]{startColor, endColor, startColor},
                new float[]{0f, Math.max(sweep / 360f, 0.001f), 1f});
        Matrix rotation = new Matrix();
        rotation.setRotate(-90f, centerX, centerY);
        gradient.setLocalMatrix(rotation);
        ringPaint.setShader(gradient);
        ringPaint.setStrokeWidth(strokeWidth);
        ringBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(ringBounds, -90f, sweep, false, ringPaint);
        ringPaint.setShader(null);
    }
}
