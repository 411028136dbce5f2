package com.privilia.bestdriver.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.targatelematics.targadrive.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.DrivingStatistics;
import unnamed.LambdaDispatcher;
import unnamed.ScoreComponent;
import unnamed.ScoreComponentType;
import unnamed.TripsScoreFragment;
import unnamed.TripsScoreViewModel;

/**
 * The trips score screen draws what its scores say: the loaded statistics (as the screen's loader hands them on) give
 * the score chart's rings and their colour, one pager dot per score and the header's texts.
 */
@RunWith(com.privilia.ProviderRunner.class)
public class TripsScoreScreenDrawTest {

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    static final class PagerDots extends android.graphics.Canvas {
        int circles;

        @Override
        public void drawCircle(float cx, float cy, float radius, android.graphics.Paint paint) {
            circles++;
        }
    }

    @Test
    public void scoreScreenDrawsTheLoadedScores() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TripsScoreFragment screen = new TripsScoreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TripsScoreViewModel model = screen.binding().viewModel;
        new LambdaDispatcher(model.scoreHistory.getValue(), 8, model).invoke(new DrivingStatistics(3, 5, 42.0, Arrays.asList(
                new ScoreComponent(80, 60, 0xFF00AA00, ScoreComponentType.SCORE_COMPONENT_TYPE_DRIVING),
                new ScoreComponent(55, 70, 0xFFAA0000, ScoreComponentType.SCORE_COMPONENT_TYPE_BRAKING))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        com.privilia.bestdriver.ui.view.home.ChartView chart = screen.binding().scoreChart;
        layout(chart, 400, 400);
        ChartViewsDrawTest.RecordingCanvas canvas = new ChartViewsDrawTest.RecordingCanvas();
        chart.draw(canvas);
        // The first score (driving, 80 against the group's 60): the outer ring runs 80% from the top, the inner one 60%,
        // and the track covers the 20% the driver's score leaves open.
        assertEquals(3, canvas.arcs.size());
        assertEquals(-90f, canvas.arcs.get(1)[0], 0.01f);
        assertEquals(288f, canvas.arcs.get(1)[1], 0.01f);
        assertEquals(216f, canvas.arcs.get(2)[1], 0.01f);
        assertEquals(72f, canvas.arcs.get(0)[1], 0.01f);

        // One dot per score page.
        PagerDots dots = new PagerDots();
        screen.binding().pageIndicator.draw(dots);
        assertEquals(2, dots.circles);

        assertEquals(activity.getString(R.string.score_label_driving_title),
                screen.binding().headerSection.headerView.headerTitleView.getText().toString());
        assertTrue(screen.binding().titleView.getText().toString(), screen.binding().titleView.getText().toString().startsWith("3 "));
    }
}
