/*
 * A LinearSmoothScroller whose overrides switch on the variant fixed at construction. Variant 0
 * takes its scroll vector from a CarouselLayoutManager held as owner and adds no dx or dy when
 * making a view visible. Variant 1 scrolls faster with a capped step time and, once the target is
 * found, asks a SnapController owner for the snap distance and builds the final scroll action from
 * it. Each branch casts owner, so its runtime type must match the variant.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

// Variant 0 scrolls a CarouselLayoutManager, variant 1 snaps through a SnapController.
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    /**
     * Selects which override behaviour applies; any value other than 0 or 1 falls through to the
     * LinearSmoothScroller defaults in every method.
     */
    public final int variant;
    /**
     * Cast to CarouselLayoutManager in variant 0 and to SnapController in variant 1; a mismatched
     * type throws ClassCastException when that branch runs.
     */
    public final Object owner;

    public CarouselSmoothScroller(Object owner, Context context, int variant) {
        super(context);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (variant) {
            case 0:
                ((CarouselLayoutManager) owner).getClass();
                // The cast above only checks the owner's type. Returning 0 means no extra
                // horizontal shift is applied when the target comes into view.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int i) {
        switch (variant) {
            case 0:
                ((CarouselLayoutManager) owner).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (variant) {
            case 1:
                // This is milliseconds per pixel, so smaller is faster; at 400 dpi it gives 100 /
                // 400 = 0.25 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (variant) {
            case 1:
                // Caps every scroll step at 100 ms, however far the distance.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (variant) {
            case 0:
                return ((CarouselLayoutManager) owner).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        switch (variant) {
            case 1:
                SnapController holder = (SnapController) owner;
                int[] offsets = holder.distanceToSnap(holder.recyclerView.getLayoutManager(), view);
                int dx = offsets[0];
                int dy = offsets[1];
                // The larger axis distance sets the time, which is divided by 0.3356 and rounded
                // up; a capped 100 ms gives ceil(297.97) = 298 ms.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // When both offsets are zero the time is zero, and the action is left unchanged.
                if (time > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, action);
                return;
        }
    }
}
