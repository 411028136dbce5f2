/*
 * Static helpers that forward each nested-scrolling event from a child view to the ViewParent's
 * matching on* method, passing the arguments unchanged and returning the parent's answer where
 * there is one.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {
    /**
     * Returns true when the parent consumed or otherwise reacted to the fling.
     */
    public static boolean dispatchNestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean dispatchNestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    /**
     * The parent writes the distances it consumed into iArr, x at index 0 and y at index 1, so the
     * array needs at least two elements.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    /**
     * i and i2 are the distances the child consumed; i3 and i4 are the distances left unconsumed.
     */
    public static void dispatchNestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    public static void dispatchNestedScrollAccepted(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    /**
     * Only a true answer means the parent takes part in this nested scroll and should receive the
     * later events.
     */
    public static boolean dispatchStartNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }

    public static void dispatchStopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
