package com.privilia.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.privilia.NativeMemoryChunkStandIn;
import com.privilia.ReusingBitmapFactory;
import com.privilia.bestdriver.ui.view.HeaderView;
import com.privilia.bestdriver.ui.view.home.CarAnimationView;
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
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.Avatar;
import unnamed.SelectableScrollView;

/** The crash-kit and home custom views measure and draw from what they are fed (app started: Fresco backs AvatarView). */
@RunWith(com.privilia.ProviderRunner.class)
public class CustomViewsDrawTest {

    static final class RecordingCanvas extends Canvas {
        final List<float[]> rects = new ArrayList<>();
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<Matrix> matrices = new ArrayList<>();

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            bitmaps.add(bitmap);
            matrices.add(new Matrix(matrix));
        }

        @Override
        public void drawRect(android.graphics.RectF rect, Paint paint) {
            drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
        }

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
        bar.setBarColor(0xff00aa55);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.measure(exactly(1000), exactly(200));
        host.layout(0, 0, 1000, 200);

        assertEquals("42%", bar.binding.percentText.getText().toString());
        assertEquals(0.42f, ((ConstraintLayout.LayoutParams) bar.binding.barView.getLayoutParams()).matchConstraintPercentWidth, 0.001f);
        // 42% of the row less the avatar's room (the row's end padding)
        int width = Math.round((1000 - bar.getChildAt(0).getPaddingEnd()) * 0.42f);
        assertEquals(width, bar.binding.barView.getWidth());
        // the bar's glow: a background drawn to the bar's laid-out size in the bar's colour
        Bitmap glow = ((BitmapDrawable) bar.binding.barView.getBackground()).getBitmap();
        assertEquals(width, glow.getWidth());
        assertTrue(bar.binding.barView.getHeight() > 0);
        assertEquals(bar.binding.barView.getHeight(), glow.getHeight());
        assertEquals(0xff00aa55, bar.binding.barView.glowColor);

        AvatarView avatar = bar.binding.avatarView;
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // no image URL: the local image over its background, no initials
        assertEquals(View.VISIBLE, avatar.avatarLocalView.getVisibility());
        assertEquals(View.GONE, avatar.noImageTextView.getVisibility());

        bar.setAvatar(null);
        assertEquals(View.INVISIBLE, avatar.getVisibility());
    }

    /** The bitmap a drawee's hierarchy shows (Fresco wraps it in its fade, scale and forwarding drawables). */
    private static Bitmap shownBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        if (drawable instanceof DrawableParent) return shownBitmap(((DrawableParent) drawable).getDrawable());
        if (drawable instanceof ArrayDrawable) {
            ArrayDrawable layers = (ArrayDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                Bitmap shown = layers.getDrawable(i) != null ? shownBitmap(layers.getDrawable(i)) : null;
                if (shown != null) return shown;
            }
        }
        return null;
    }

    /**
     * An avatar with an image URL shows that image: AvatarView loads it into its SimpleDraweeView through the image
     * pipeline and controller supplier that the app start (DriverApplication) sets up. Stand-ins for the device:
     * Fresco's native memory (NativeMemoryChunkStandIn), a BitmapFactory that decodes into the bitmap handed in
     * (ReusingBitmapFactory), and a shown window (a drawee fetches only while it is visible).
     */
    @Test
    @Config(shadows = {NativeMemoryChunkStandIn.class, ReusingBitmapFactory.class})
    public void avatarShowsTheImageAtItsUrlThroughTheAppsImagePipeline() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar-7.png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D painter = image.createGraphics();
        painter.setColor(new java.awt.Color(0x3366cc));
        painter.fillRect(0, 0, 40, 30);
        painter.dispose();
        ImageIO.write(image, "png", png);

        PercentageBarView bar = new PercentageBarView(themed());
        bar.setAvatar(new Avatar("7", "guid-7", "JD", 0xff112233, Uri.fromFile(png).toString()));
        AvatarView avatar = bar.binding.avatarView;
        // an image URL: the remote image, initials and background hidden
        assertEquals(View.VISIBLE, avatar.avatarView.getVisibility());
        assertEquals(View.GONE, avatar.avatarLocalView.getVisibility());
        assertEquals(View.INVISIBLE, avatar.noImageTextView.getVisibility());

        String windowsVisible = System.getProperty(WINDOWS_VISIBLE);
        System.setProperty(WINDOWS_VISIBLE, "true");
        try {
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(bar);
            for (int i = 0; i < 100 && !avatar.avatarView.getHierarchy().hasImage(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50); // the pipeline fetches and decodes on its own threads
            }
        } finally {
            if (windowsVisible == null) System.clearProperty(WINDOWS_VISIBLE);
            else System.setProperty(WINDOWS_VISIBLE, windowsVisible);
        }
        assertTrue(avatar.avatarView.getHierarchy().hasImage());
        Bitmap shown = shownBitmap(avatar.avatarView.getTopLevelDrawable());
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(0xff3366cc, shown.getPixel(20, 15));
    }

    private static final String WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible";

    @Test
    public void scoreHeadersCarDrivesByItsModeAndTheHeaderExpandsToItsBody() {
        View header = LayoutInflater.from(themed()).inflate(R.layout.score_header, new FrameLayout(themed()), false);
        header.measure(exactly(1000), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, 1000, header.getMeasuredHeight());
        CarAnimationView car = header.findViewById(R.id.score_header_car);

        car.startAnimation(2);
        RecordingCanvas before = new RecordingCanvas();
        car.draw(before);
        assertEquals(0, before.bitmaps.size());

        // 2667 ms; 0.667 of the 1.667 run is the blank lead-in, then the car crosses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        RecordingCanvas accel = new RecordingCanvas();
        car.draw(accel);
        // mode 2 (accelerating): second layer under the body, and the trail from a quarter of the width to the car
        assertEquals(4, accel.bitmaps.size());
        assertSame(car.carState.frames[1], accel.bitmaps.get(0));
        assertSame(car.carState.frames[0], accel.bitmaps.get(2));
        assertEquals(1, accel.rects.size());
        assertEquals(250f, accel.rects.get(0)[0], 0.01f);
        assertEquals(car.carState.x, accel.rects.get(0)[2], 0.01f);
        float[] pivot = {car.carState.pivotX, car.carState.pivotY};
        accel.matrices.get(2).mapPoints(pivot);
        assertEquals(car.carState.x, pivot[0], 0.5f);
        assertTrue(car.carState.x > 250f);

        car.startAnimation(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        RecordingCanvas plain = new RecordingCanvas();
        car.draw(plain);
        // mode 1: body only, no trail, at the linear point of the crossing
        assertEquals(2, plain.bitmaps.size());
        assertEquals(0, plain.rects.size());
        float expectedX = car.carState.getStartOffset() + (1000 + car.carState.getTravelPadding()) * (car.progress - 0.667f);
        assertEquals(expectedX, car.carState.x, 0.5f);

        HeaderView headerView = header.findViewById(R.id.score_header_view);
        int collapsed = headerView.getMeasuredHeight();
        headerView.setHeaderText("Your score", "Line one\nLine two\nLine three");
        headerView.getButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, headerView.getExpandable().getVisibility());
        assertTrue(headerView.getExpandedHeight() > 0);
        assertEquals(collapsed + headerView.getExpandedHeight() - headerView.getExpandDelta(), headerView.getLayoutParams().height);
        assertEquals("Your score", headerView.getHeaderTitleView().getText().toString());

        headerView.getFooter().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(collapsed, headerView.getLayoutParams().height);
    }

    /** A hole view laid out, collapsed to no width (as a gone parent leaves it) and laid out again masks its new size. */
    @Test
    public void holeViewCollapsedToNoWidthKeepsRunning() {
        HoleView hole = new HoleView(themed(), Robolectric.buildAttributeSet().build());
        hole.layout(0, 0, 200, 100);
        hole.layout(0, 0, 0, 100);
        hole.layout(0, 0, 200, 100);
        assertEquals(200, hole.maskBitmap.getWidth());
    }

    /** A selectable scroll view subclass is made with the context it is given. */
    @Test
    public void selectableScrollViewIsMadeWithItsContext() {
        ContextThemeWrapper context = themed();
        SelectableScrollView view = new SelectableScrollView(context) {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        assertSame(context, view.getContext());
    }
}
