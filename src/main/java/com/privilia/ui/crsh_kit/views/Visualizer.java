/*
 * Draws a scrolling bar graph of recording loudness. Each onDraw polls the recorder's peak
 * amplitude through the callback and stores it in the last of 21 level slots. Every 50 ms of
 * accumulated frame time the slots shift left, so the 20 drawn bars scroll leftward. onSizeChanged
 * sets the geometry and starts a redraw loop that runs while animating is set.
 */
package com.privilia.ui.crsh_kit.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.targatelematics.targadrive.R;

import unnamed.CoreHelper;
import unnamed.LevelCallback;
import unnamed.RecordStoryFragment;

public class Visualizer extends View {

    /**
     * Static, so every Visualizer shares it, and onSizeChanged sets it to a quarter of the height.
     */
    public static int maxBarHeight = 10;

    public final float[] levels = new float[21];
    public Paint paint;

    public Visualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        Resources resources = getResources();
        paint = new Paint();

        paint.setColor(resources.getColor(R.color.secondaryColor));
        paint.setStyle(Paint.Style.FILL);
    }

    public int viewHeight;
    public float barStep;
    public boolean animating = false;
    public long lastDrawTime = 0;
    public float elapsedMs = 0;

    public void reset() {
        for (int i = 0; i < levels.length; ++i) {
            levels[i] = 0;
        }
        lastDrawTime = 0;
        elapsedMs = 0;
        Log.d("tester", "reset");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lastDrawTime != 0) {
            elapsedMs += System.currentTimeMillis() - lastDrawTime;
        }
        lastDrawTime = System.currentTimeMillis();

        if (callback != null) {
            MediaRecorder m = ((RecordStoryFragment) ((CoreHelper) callback).target).recorder;
            float maxLevelF = m != null ? m.getMaxAmplitude() : 0;
            // scale the amplitude to roughly 0..1
            float level = maxLevelF / 32762.0f;
            // A peak of 16381 gives 0.5. A zero reading keeps the previous level in the input
            // slot.
            if (level > 0) {
                levels[levels.length - 1] = level;
            }
            Log.d("tester", "setVolumeLevel: " + levels[levels.length - 1]);
        }
        // Subtracting 50 instead of zeroing keeps the remainder, so 70 ms shifts once and carries
        // 20 ms over.
        if (elapsedMs > 50) {
            for (int i = 1; i < levels.length; ++i) {
                levels[i - 1] = levels[i];
            }

            // clear the newest level once it has repeated over the last few bars
            boolean repeated = true;
            // After the shift, slot 19 always equals slot 20, so this tests slots 18 and 17 and
            // clears the input slot once three bars repeat it.
            for (int i = levels.length - 2; i > levels.length - 5; --i) {
                if (levels[i] != levels[levels.length - 1]) {
                    repeated = false;
                    break;
                }
            }
            if (repeated) {
                levels[levels.length - 1] = 0;
            }
            elapsedMs -= 50;
        }
        for (int i = 0; i < levels.length - 1; i++) {
            float l = barStep * i + 20;
            // Height 200 gives a half of 100 and a maxBarHeight of 50, so level 0.5 spans 74 to
            // 126, and level 0 still draws a 2 px line.
            float t = viewHeight / 2 - levels[i] * (viewHeight / 2 - maxBarHeight) - 1;
            float r = barStep * (i + 1) + 20 - 2;
            float b = viewHeight / 2 + levels[i] * (viewHeight / 2 - maxBarHeight) + 1;
            // left, top, right, bottom
            canvas.drawRect(l,
                t,
                r,
                b, paint);
        }
        if (animating) {
            postInvalidateDelayed(0);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;
        maxBarHeight = h / 4;
        // Width 440 leaves 400 after the 20 px side margins, so each of the 20 bars gets 20 px.
        barStep = (w - 40) / (float) (levels.length - 1);

        animating = true;
        postInvalidate();
    }

    public void setCallback(LevelCallback callback) {
        this.callback = callback;
    }

    public LevelCallback callback;
}
