package com.privilia.bestdriver.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The trip-list charts draw what their data says: the score ring and the timeline dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartViewsDrawTest {

    /** Records the shapes drawn on it. */
    static final class RecordingCanvas extends Canvas {
        final List<float[]> arcs = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        final List<float[]> lines = new ArrayList<>();
        final List<Integer> circleColors = new ArrayList<>();
        final List<Paint> pathPaints = new ArrayList<>();
        int circles;

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            arcs.add(new float[]{startAngle, sweepAngle, paint.getShader() == null ? paint.getColor() : 1});
        }

        @Override
        public void drawPath(android.graphics.Path path, Paint paint) {
            pathPaints.add(new Paint(paint));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[]{startX, startY, stopX, stopY});
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circleColors.add(paint.getColor());
            circles++;
        }
    }

    private static void layout(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
    }

    @Test
    public void miniChartDrawsTheTrackTheScoreArcAndTheScore() {
        MiniChartView chart = new MiniChartView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        chart.setPercentage(75);
        layout(chart, 100);
        RecordingCanvas canvas = new RecordingCanvas();
        chart.onDraw(canvas);

        assertEquals(2, canvas.arcs.size());
        // The track covers what the score leaves open: from 75% (180 degrees from the top's -90) for 90 degrees.
        assertEquals(180f, canvas.arcs.get(0)[0], 0.01f);
        assertEquals(90f, canvas.arcs.get(0)[1], 0.01f);
        assertEquals(chart.enabledTrackColor, (int) canvas.arcs.get(0)[2]);
        // The score arc starts at the top and runs three quarters of the ring.
        assertEquals(-90f, canvas.arcs.get(1)[0], 0.01f);
        assertEquals(270f, canvas.arcs.get(1)[1], 0.01f);
        assertEquals("75", canvas.texts.get(0));

        chart.setDisabled(true);
        RecordingCanvas disabled = new RecordingCanvas();
        chart.onDraw(disabled);
        assertEquals(chart.disabledTrackColor, (int) disabled.arcs.get(0)[2]);
    }

    @Test
    public void dotDrawsItsRingAndTheLinesItsKindAsksFor() {
        DotView dot = new DotView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        layout(dot, 60);
        dot.setKind(3);
        RecordingCanvas both = new RecordingCanvas();
        dot.onDraw(both);
        assertEquals(1, both.circles);
        assertEquals(2, both.lines.size());
        assertEquals(0f, both.lines.get(0)[1], 0.01f);
        assertEquals(60f, both.lines.get(1)[3], 0.01f);

        dot.setKind(4);
        RecordingCanvas crossed = new RecordingCanvas();
        dot.onDraw(crossed);
        assertEquals(1, crossed.circles);
        assertEquals(1, crossed.lines.size());

        dot.setKind(0);
        RecordingCanvas plain = new RecordingCanvas();
        dot.onDraw(plain);
        assertEquals(0, plain.lines.size());
    }

    @Test
    public void pagerDrawsOneDotPerPageAndBlendsTheSelectedOneWhileSwiping() {
        com.privilia.bestdriver.ui.view.home.PagerView pager = new com.privilia.bestdriver.ui.view.home.PagerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        pager.setDotColor(0xFF000000);
        pager.setDotSelectedColor(0xFFFFFFFF);
        pager.setPageCount(3);
        pager.measure(0, 0);
        pager.setScrollPosition(1, 0f);
        RecordingCanvas atRest = new RecordingCanvas();
        pager.onDraw(atRest);
        assertEquals(3, atRest.circles);
        assertEquals(0xFF000000, (int) atRest.circleColors.get(0));
        assertEquals(0xFFFFFFFF, (int) atRest.circleColors.get(1));

        // Half way through a swipe the selected dot is between the two colours.
        pager.setScrollPosition(1, 0.25f);
        RecordingCanvas swiping = new RecordingCanvas();
        pager.onDraw(swiping);
        int blended = swiping.circleColors.get(1);
        assertEquals(0x7F, blended & 0xFF, 1);
    }

    @Test
    public void legendLineIsDashedOnlyWhenItHasSegments() {
        com.privilia.bestdriver.ui.view.map.LegendLineView dashed = new com.privilia.bestdriver.ui.view.map.LegendLineView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(com.targatelematics.targadrive.R.attr.dashSegments, "4").build());
        dashed.setLineColor(0xFF00FF00);
        layout(dashed, 120);
        RecordingCanvas canvas = new RecordingCanvas();
        dashed.onDraw(canvas);
        assertEquals(1, canvas.pathPaints.size());
        assertEquals(0xFF00FF00, canvas.pathPaints.get(0).getColor());
        assertEquals(120f, canvas.pathPaints.get(0).getStrokeWidth(), 0.01f);
        org.junit.Assert.assertNotNull(canvas.pathPaints.get(0).getPathEffect());

        com.privilia.bestdriver.ui.view.map.LegendLineView solid = new com.privilia.bestdriver.ui.view.map.LegendLineView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        layout(solid, 120);
        RecordingCanvas solidCanvas = new RecordingCanvas();
        solid.onDraw(solidCanvas);
        org.junit.Assert.assertNull(solidCanvas.pathPaints.get(0).getPathEffect());
    }
}
