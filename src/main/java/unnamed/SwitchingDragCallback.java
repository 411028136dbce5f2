/*
 * Delegates offset and position lookups to one of two WorkScheduler2 callbacks, chosen on each
 * call from the view's layout direction, where 1 means right-to-left.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class SwitchingDragCallback extends WorkScheduler2 {
    public final WorkScheduler2 leftCallback;
    public final WorkScheduler2 rightCallback;

    public SwitchingDragCallback(WorkScheduler2 leftCallback, WorkScheduler2 rightCallback) {
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    @Override
    public final int getOffset(View view, int i, int i1) {
        WeakHashMap viewMap = ViewSupport.viewMap;
        // Right-to-left layouts use the right callback.
        return (view.getLayoutDirection() == 1 ? this.rightCallback : this.leftCallback).getOffset(view, i, i1);
    }

    @Override
    public final String getAlignmentName() {
        // Names both delegates, e.g. SWITCHING[L:a, R:b] when they report a and b.
        return "SWITCHING[L:" + this.leftCallback.getAlignmentName() + ", R:" + this.rightCallback.getAlignmentName() + "]";
    }

    @Override
    public final int getPosition(View view, int i) {
        WeakHashMap viewMap = ViewSupport.viewMap;
        // The direction is read on every call, so a view that changes direction also changes
        // delegate.
        return (view.getLayoutDirection() == 1 ? this.rightCallback : this.leftCallback).getPosition(view, i);
    }
}
