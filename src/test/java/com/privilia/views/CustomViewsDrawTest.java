package com.privilia.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.ui.crsh_kit.views.SquareFrameLayout;
import com.privilia.ui.crsh_kit.views.SquareHeightImageView;
import com.privilia.ui.crsh_kit.views.SquareImageView;
import com.privilia.ui.crsh_kit.views.SquareRelativeLayout;
import com.privilia.ui.crsh_kit.views.Visualizer;
import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Avatar;

/** The crash-kit and home custom views measure and draw from what they are fed (app started: Fresco backs AvatarView). */
@RunWith(com.privilia.ProviderRunner.class)
public class CustomViewsDrawTest {

    static final class RecordingCanvas extends Canvas {
        final List<float[]> rects = new ArrayList<>();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects.add(new float[]{left, top, right, bottom});
        }
    }

    private static ContextThemeWrapper themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void squareViewsTakeOneSideForBoth() {
        ContextThemeWrapper context = themed();
        View[] byWidth = {
                new SquareImageView(context, Robolectric.buildAttributeSet().build()),
                new SquareFrameLayout(context, Robolectric.buildAttributeSet().build()),
                new SquareRelativeLayout(context, Robolectric.buildAttributeSet().build())};
        for (View v : byWidth) {
            v.measure(exactly(300), exactly(120));
            assertEquals(v.getClass().getSimpleName(), 300, v.getMeasuredHeight());
            assertEquals(300, v.getMeasuredWidth());
        }
        SquareHeightImageView byHeight = new SquareHeightImageView(context, Robolectric.buildAttributeSet().build());
        byHeight.measure(exactly(300), exactly(120));
        assertEquals(120, byHeight.getMeasuredWidth());
        assertEquals(120, byHeight.getMeasuredHeight());
    }

    @Test
    public void recordScreensVisualizerDrawsOneCentredBarPerLevel() {
        View screen = LayoutInflater.from(themed()).inflate(R.layout.fragment_record, null);
        Visualizer visualizer = screen.findViewById(R.id.visualizer);
        visualizer.measure(exactly(440), exactly(200));
        visualizer.layout(0, 0, 440, 200);
        visualizer.levels[0] = 1f;
        visualizer.levels[1] = 0.5f;

        RecordingCanvas canvas = new RecordingCanvas();
        visualizer.draw(canvas);

        assertEquals(20, canvas.rects.size());
        // full level: from maxBarHeight (50) - 1 to 151; step 20 with a 20 px margin and a 2 px gap
        assertArrayEquals(new float[]{20, 49, 38, 151}, canvas.rects.get(0));
        assertArrayEquals(new float[]{40, 74, 58, 126}, canvas.rects.get(1));
        // level 0: a 2 px line at the centre
        assertArrayEquals(new float[]{60, 99, 78, 101}, canvas.rects.get(2));
    }

    private static void assertArrayEquals(float[] expected, float[] actual) {
        org.junit.Assert.assertArrayEquals(expected, actual, 0.01f);
    }

    @Test
    public void percentageBarFillsToItsPercentAndShowsTheAvatar() {
        ContextThemeWrapper context = themed();
        FrameLayout host = new FrameLayout(context);
        PercentageBarView bar = new PercentageBarView(context);
        host.addView(bar);

        bar.setAvatar(new Avatar("7", "guid-7", "JD", 0xff112233, null));
        bar.setPercent(0.42f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.measure(exactly(1000), exactly(200));
        host.layout(0, 0, 1000, 200);

        assertEquals("42%", bar.binding.percentText.getText().toString());
        assertEquals(0.42f, ((ConstraintLayout.LayoutParams) bar.binding.barView.getLayoutParams()).matchConstraintPercentWidth, 0.001f);
        assertEquals(420, bar.binding.barView.getWidth());

        AvatarView avatar = bar.binding.avatarView;
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // no image URL: the local image over its background, no initials
        assertEquals(View.VISIBLE, avatar.avatarLocalView.getVisibility());
        assertEquals(View.GONE, avatar.noImageTextView.getVisibility());

        bar.setAvatar(null);
        assertEquals(View.INVISIBLE, avatar.getVisibility());
    }
}
