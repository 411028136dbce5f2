/*
 * Default callbacks for a child view's behavior inside a CoordinatorLayout, for subclasses to
 * override. Every boolean hook returns false, meaning not handled, not a dependency or nothing
 * changed. Most void hooks do nothing, so a subclass overrides only the events it needs. The one
 * default with an effect is onNestedScroll, which reports all leftover scroll as consumed. State
 * saving returns the empty saved state, and restoring ignores what it is given.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View target, int axes, int type) {
        return false;
    }

    public boolean onMeasureChildWithPadding(CoordinatorLayout parent, View child, int widthSpec, int heightSpec, int used) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public void reset() {
    }

    public void onNestedScroll(CoordinatorLayout parent, View child, int type, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adds the unconsumed distances into the consumed totals, so the caller sees the whole
        // remainder as used. For example, consumed {0, 5} with dx 3 and dy 4 becomes {3, 9}.
        consumed[0] = consumed[0] + dxUnconsumed;
        consumed[1] = consumed[1] + dyUnconsumed;
    }

    public void setBehaviorConfig(CoordinatorLayoutParams layoutParams) {
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, View child) {
    }

    public boolean isDependentView(View child, View dependency) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent motionEvent) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    public boolean isChildInsetDodged(Rect rect, View child) {
        return false;
    }

    public Parcelable onSaveInstanceState(View child) {
        // The empty state means nothing extra is saved for the child.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }
}
