package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Maps layout queries onto one axis of an ItemLayoutManager: orientation 0 uses the horizontal
 * axis (left/right, width) and any other value the vertical axis (top/bottom, height). Each method
 * switches on orientation and reads child positions, the decoration insets in
 * BehaviorLayoutParams.bounds, margins, or the manager's size, padding and measure modes. The
 * InOther methods answer for the cross axis. The transformed variants fill the inherited tmpRect,
 * so each result must be read before the next call overwrites it.
 */
public final class OrientationHelperImpl extends AxisHelper {
    /**
     * 0 selects horizontal; any other value, such as 1, is treated as vertical.
     */
    public final int orientation;

    public OrientationHelperImpl(ItemLayoutManager manager, int orientation) {
        super(manager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View child) {
        switch (this.orientation) {
            case 0: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return child.getRight()
                        + ((BehaviorLayoutParams) child.getLayoutParams()).bounds.right
                        + params.rightMargin;
            }
            default: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return child.getBottom()
                        + ((BehaviorLayoutParams) child.getLayoutParams()).bounds.bottom
                        + params.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        switch (this.orientation) {
            case 0: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return ItemLayoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            }
            default: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return ItemLayoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        switch (this.orientation) {
            case 0: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return ItemLayoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            }
            default: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return ItemLayoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            }
        }
    }

    @Override
    public final int getDecoratedStart(View child) {
        switch (this.orientation) {
            case 0: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return child.getLeft()
                        - ((BehaviorLayoutParams) child.getLayoutParams()).bounds.left
                        - params.leftMargin;
            }
            default: {
                BehaviorLayoutParams params = (BehaviorLayoutParams) child.getLayoutParams();
                ((ItemLayoutManager) this.layoutManager).getClass();
                return child.getTop()
                        - ((BehaviorLayoutParams) child.getLayoutParams()).bounds.top
                        - params.topMargin;
            }
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0: {
                return ((ItemLayoutManager) this.layoutManager).width;
            }
            default: {
                return ((ItemLayoutManager) this.layoutManager).height;
            }
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                return manager.width - manager.getPaddingRight();
            }
            default: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                return manager.height - manager.getPaddingBottom();
            }
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0: { 
                return ((ItemLayoutManager) this.layoutManager).getPaddingRight();
            }
            default: {
                return ((ItemLayoutManager) this.layoutManager).getPaddingBottom();
            }
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0: {
                return ((ItemLayoutManager) this.layoutManager).widthMode;
            }
            default: {
                return ((ItemLayoutManager) this.layoutManager).heightMode;
            }
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0: {
                return ((ItemLayoutManager) this.layoutManager).heightMode;
            }
            default: {
                return ((ItemLayoutManager) this.layoutManager).widthMode;
            }
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0: {
                return ((ItemLayoutManager) this.layoutManager).getPaddingLeft();
            }
            default: {
                return ((ItemLayoutManager) this.layoutManager).getPaddingTop();
            }
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                return manager.width - manager.getPaddingLeft() - manager.getPaddingRight();
            }
            default: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                return manager.height - manager.getPaddingTop() - manager.getPaddingBottom();
            }
        }
    }

    @Override
    public final int getTransformedEndWithDecoration(View child) {
        switch (this.orientation) {
            case 0: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBoundingBox(rect, child);
                return rect.right;
            }
            default: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBoundingBox(rect, child);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(View child) {
        switch (this.orientation) {
            case 0: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBoundingBox(rect, child);
                return rect.left;
            }
            default: {
                ItemLayoutManager manager = (ItemLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBoundingBox(rect, child);
                return rect.top;
            }
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            case 0: {
                ((ItemLayoutManager) this.layoutManager).offsetChildrenHorizontal(amount);
                return;
            }
            default: {
                ((ItemLayoutManager) this.layoutManager).offsetChildrenVertical(amount);
            }
        }
    }
}
