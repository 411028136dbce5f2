/*
 * Measures one child view for a ConstraintLayout solver widget and writes its width, height,
 * baseline and change flags into a MeasureResult. The parent specs and padding fields must be set
 * before measure is called, because each axis's DimensionBehaviour is turned into a MeasureSpec
 * from them. measure first tries to reuse the widget's stored results when isMeasureReusable
 * accepts the specs saved on node.G and node.H from the last pass. Otherwise it measures the view,
 * bounds the size with node.u/v/x/y, applies the node.X ratio, and measures again with exact specs
 * if the size moved.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.WidgetContainer;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintMeasurer {
    public final ConstraintLayout layout;
    public final ConstraintLayout container;
    /**
     * The layout's own specs, fed to getChildMeasureSpec. The four padding fields are summed per
     * axis and passed as space already used.
     */
    public int parentWidthSpec;
    public int parentHeightSpec;
    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;

    public ConstraintMeasurer(ConstraintLayout layout, ConstraintLayout container) {
        this.layout = layout;
        this.container = container;
    }

    /**
     * Identical specs always allow reuse. Otherwise the old result is reused only when the new
     * spec is EXACTLY at the expected size and the old one was AT_MOST or UNSPECIFIED. Old AT_MOST
     * 500, new EXACTLY 300, expected 300 gives true; expected 320, or an old EXACTLY 200, gives
     * false.
     */
    public static boolean isMeasureReusable(int before, int current, int expected) {
        if (before == current) {
            return true;
        }

        int beforeMode = View.MeasureSpec.getMode(before);
        int beforeSize = View.MeasureSpec.getSize(before);
        int currentMode = View.MeasureSpec.getMode(current);
        int currentSize = View.MeasureSpec.getSize(current);

        // already fully measured, not need to do more.
        return currentMode == View.MeasureSpec.EXACTLY &&
                (beforeMode == View.MeasureSpec.AT_MOST || beforeMode == View.MeasureSpec.UNSPECIFIED) &&
                expected == currentSize;
    }

    /**
     * A null node returns with metrics untouched. node.h0 equal to 8 yields zero size and baseline
     * without measuring the view.
     */
    public final void measure(ConstraintWidget node, MeasureResult metrics) {
        if (node == null) {
            return;
        }

        if (node.h0 == 8) {
            metrics.measuredWidth = 0;
            metrics.measuredHeight = 0;
            metrics.measuredBaseline = 0;
            return;
        }

        // With node.U null, metrics is left exactly as the caller filled it.
        if (node.U == null) {
            return;
        }

        DimensionBehaviour horizontalBehavior = metrics.horizontalBehavior;
        DimensionBehaviour verticalBehavior = metrics.verticalBehavior;
        int suggestedWidth = metrics.horizontalDimension;
        int suggestedHeight = metrics.verticalDimension;

        int childWidthSpec = 0;
        int childHeightSpec = 0;

        int padHorizontal = leftPadding + rightPadding;
        int padVertical = topPadding + bottomPadding;

        View widgetView = (View) node.g0;
        ConstraintAnchor leftAnchor = node.K;
        ConstraintAnchor rightAnchor = node.I;

        switch (horizontalBehavior) {
            case FIXED -> childWidthSpec = View.MeasureSpec.makeMeasureSpec(suggestedWidth, View.MeasureSpec.EXACTLY);
            // -2 and -1 are ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT. A parent AT_MOST
            // 1000 with padding 40 gives AT_MOST 960.
            case WRAP_CONTENT -> childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, padHorizontal, -2);
            case MATCH_PARENT -> {
                int totalHorizontalMargin = padHorizontal;
                totalHorizontalMargin += (rightAnchor != null ? rightAnchor.g : 0);
                totalHorizontalMargin += (leftAnchor != null ? leftAnchor.g : 0);
                // The two anchors' g values count as used space on top of padding. A parent
                // EXACTLY 1000 with padding 40 and g values 16 and 24 gives EXACTLY 920.
                childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, totalHorizontalMargin, -1);
            }
            case MATCH_CONSTRAINT -> {
                // Starts as a wrap-content spec. Under measureStrategy 1 or 2 it becomes EXACTLY
                // node.q() when the strategy is 2, node.r is not 1, the view's height already
                // equals node.k(), or node.A() holds.
                childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, padHorizontal, -2);
                boolean variableWidth = node.r == 1;
                int mode = metrics.measureStrategy;
                if ((mode == 1 || mode == 2)) {
                    boolean heightExpected = widgetView.getMeasuredHeight() == node.k();
                    if (metrics.measureStrategy == 2 || !variableWidth || (variableWidth && heightExpected) || node.A()) {
                        childWidthSpec = View.MeasureSpec.makeMeasureSpec(node.q(), View.MeasureSpec.EXACTLY);
                    }
                }
            }
        }

        switch (verticalBehavior) {
            case FIXED -> childHeightSpec = View.MeasureSpec.makeMeasureSpec(suggestedHeight, View.MeasureSpec.EXACTLY);
            case WRAP_CONTENT -> childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, padVertical, -2);
            case MATCH_PARENT -> {
                int totalVerticalMargin = padVertical;
                totalVerticalMargin += (rightAnchor != null ? node.J.g : 0);
                totalVerticalMargin += (leftAnchor != null ? node.L.g : 0);
                childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, totalVerticalMargin, -1);
            }
            case MATCH_CONSTRAINT -> {
                // Mirrors the horizontal case, using node.s, node.k() and node.B(), with the
                // view's width compared to node.q().
                childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, padVertical, -2);
                boolean wrapWidth = node.s == 1;
                int mode = metrics.measureStrategy;
                if ((mode == 1 || mode == 2)) {
                    boolean widthExpected = widgetView.getMeasuredWidth() == node.q();
                    if (metrics.measureStrategy == 2 || !wrapWidth || (wrapWidth && widthExpected) || node.B()) {
                        childHeightSpec = View.MeasureSpec.makeMeasureSpec(node.k(), View.MeasureSpec.EXACTLY);
                    }
                }
            }
        }

        ConstraintWidget chainParent = (WidgetContainer) node.U;
        // Reuse shortcut, taken only when bit 256 of layout.W is set: the view's current size
        // equals the node's and is smaller than the parent widget's, baselines match, node.z() is
        // false, and both saved specs pass isMeasureReusable. View.measure is skipped and
        // hasBaseline and dimensionsChanged keep their incoming values.
        if (chainParent != null && BitFlags.isSet(layout.W, 256) &&
                widgetView.getMeasuredWidth() == node.q() &&
                widgetView.getMeasuredWidth() < chainParent.q() &&
                widgetView.getMeasuredHeight() == node.k() &&
                widgetView.getMeasuredHeight() < chainParent.k() &&
                widgetView.getBaseline() == node.b0 &&
                !node.z() &&
                isMeasureReusable(node.G, childWidthSpec, node.q()) &&
                isMeasureReusable(node.H, childHeightSpec, node.k())) {

            metrics.measuredWidth = node.q();
            metrics.measuredHeight = node.k();
            metrics.measuredBaseline = node.b0;
            return;
        }

        boolean isHorizontalConstraint = horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean isVerticalConstraint = verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean isVerticalFixedOrParent = verticalBehavior == DimensionBehaviour.MATCH_PARENT || verticalBehavior == DimensionBehaviour.FIXED;
        boolean isHorizontalFixedOrParent = horizontalBehavior == DimensionBehaviour.MATCH_PARENT || horizontalBehavior == DimensionBehaviour.FIXED;
        boolean hasHorizontalRatio = isHorizontalConstraint && node.X > 0.0f;
        boolean hasVerticalRatio = isVerticalConstraint && node.X > 0.0f;

        if (widgetView == null) {
            return;
        }

        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) widgetView.getLayoutParams();
        int newWidth, newHeight, baselineOffset;
        int containerConstraintMode = metrics.measureStrategy;

        // Outside strategies 1 and 2, a widget that is MATCH_CONSTRAINT on both axes with node.r
        // and node.s at 0 gets zero size unmeasured. That zero still feeds the dimensionsChanged
        // comparison below.
        if (containerConstraintMode != 1 && containerConstraintMode != 2 &&
                isHorizontalConstraint && node.r == 0 &&
                isVerticalConstraint && node.s == 0) {

            newWidth = 0;
            newHeight = 0;
            baselineOffset = 0;
        } else {

            if (widgetView instanceof ReferencedViewHelper &&
                    node instanceof ConstraintWidgetGroup) {

                ((ReferencedViewHelper) widgetView).layoutReferenced(
                        (ConstraintWidgetGroup) node,
                        childWidthSpec,
                        childHeightSpec
                );
            } else {
                widgetView.measure(childWidthSpec, childHeightSpec);
            }

            // Saving the specs actually used lets the reuse test in the next pass compare against
            // them. node.g is cleared after every real measure.
            node.G = childWidthSpec;
            node.H = childHeightSpec;

            node.g = false;

            newWidth = widgetView.getMeasuredWidth();
            newHeight = widgetView.getMeasuredHeight();
            baselineOffset = widgetView.getBaseline();

            // Each bound applies only when positive, minimum before maximum, so the maximum wins a
            // conflict: u 100, v 80 and a measured 50 give 100, then 80.
            int minWidth = node.u;
            if (minWidth > 0) {
                newWidth = Math.max(minWidth, newWidth);
            }
            int maxWidth = node.v;
            if (maxWidth > 0) {
                newWidth = Math.min(maxWidth, newWidth);
            }
            int minHeight = node.x;
            if (minHeight > 0) {
                newHeight = Math.max(minHeight, newHeight);
            }
            int maxHeight = node.y;
            if (maxHeight > 0) {
                newHeight = Math.min(maxHeight, newHeight);
            }

            // The ratio is applied unless bit 1 of layout.W is set. Adding 0.5 before truncating
            // rounds to nearest: X 1.5 and height 200 give width 300, and width 300 gives height
            // 200.
            if (!BitFlags.isSet(layout.W, 1)) {
                if (hasHorizontalRatio && isVerticalFixedOrParent) {
                    newWidth = (int) (newHeight * (float) node.X + 0.5f);

                } else if (hasVerticalRatio && isHorizontalFixedOrParent) {
                    newHeight = (int) (newWidth / (float) node.X + 0.5f);
                }
            }

            // Only an axis whose size changed gets a new EXACTLY spec; the other keeps its first
            // spec. The second result is final and is not bounded again.
            if (newWidth != widgetView.getMeasuredWidth() ||
                    newHeight != widgetView.getMeasuredHeight()) {

                if (newWidth != widgetView.getMeasuredWidth()) {
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY);
                }
                if (newHeight != widgetView.getMeasuredHeight()) {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY);
                }
                widgetView.measure(childWidthSpec, childHeightSpec);
                node.G = childWidthSpec;
                node.H = childHeightSpec;

                node.g = false;

                newWidth = widgetView.getMeasuredWidth();
                newHeight = widgetView.getMeasuredHeight();
                baselineOffset = widgetView.getBaseline();
            }
        }

        // View.getBaseline returns -1 when a view has no baseline. dimensionsChanged compares
        // against the suggested dimensions the caller supplied.
        boolean baselineAligned = baselineOffset != -1;
        metrics.dimensionsChanged = (newWidth != metrics.horizontalDimension) || (newHeight != metrics.verticalDimension);

        // needsBaseline forces hasBaseline true even when the offset is -1, but a baseline
        // mismatch marks a change only for a real offset.
        if (layoutParams.needsBaseline) {
            baselineAligned = true;
        }

        if (baselineAligned && baselineOffset != -1 && node.b0 != baselineOffset) {
            metrics.dimensionsChanged = true;
        }

        metrics.measuredWidth = newWidth;
        metrics.measuredHeight = newHeight;
        metrics.hasBaseline = baselineAligned;
        metrics.measuredBaseline = baselineOffset;
    }
}
