package unnamed;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

/**
 * Grid bounds that also track the largest start plus end seen and never report a negative offset.
 */
public final class MaxTrackingAxis extends GridBounds {
    public int maxEnd;

    @Override
    public final int getOffset(GridLayout gridLayout, View view, WorkScheduler2 workScheduler2, int parallelAxisSize, boolean horizontal) {
        return Math.max(0, super.getOffset(gridLayout, view, workScheduler2, parallelAxisSize, horizontal));
    }

    @Override
    public final void include(int start, int end) {
        super.include(start, end);
        // Records the sum, e.g. include(10, 30) makes maxEnd at least 40.
        this.maxEnd = Math.max(this.maxEnd, end + start);
    }

    @Override
    public final void reset() {
        super.reset();
        // MIN_VALUE lets the first include after a reset set maxEnd outright.
        this.maxEnd = Integer.MIN_VALUE;
    }

    @Override
    public final int size(boolean min) {
        return Math.max(super.size(min), this.maxEnd);
    }
}
