/*
 * Coordinator-layout behaviour that lays a child out normally and then keeps an offset helper
 * attached to it. On each onMeasureChild call the helper records the child's top and left,
 * reapplies its offset, and takes over any pendingOffset, which is then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetLayoutBehavior extends CoordinatorBehavior {
    public ObjectHashSet viewOffsetHelper;
    public int pendingOffset = 0;

    public OffsetLayoutBehavior() {
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        // Created on the first call only and bound to that first child.
        if(this.viewOffsetHelper == null) {
            ObjectHashSet helper = new ObjectHashSet();
            helper.table = child;
            this.viewOffsetHelper = helper;
        }

        ObjectHashSet oh = this.viewOffsetHelper;
        View view = (View) oh.table;
        
        oh.mask = view.getTop();
        oh.size = view.getLeft();
        this.viewOffsetHelper.alignToOffset();
        int offset = this.pendingOffset;
        // A pending offset of 0 means none is waiting; alignToOffset runs again only if the value
        // differs.
        if(offset != 0) {
            ObjectHashSet pendingHelper = this.viewOffsetHelper;
            if(pendingHelper.threshold != offset) {
                pendingHelper.threshold = offset;
                pendingHelper.alignToOffset();
            }
            pendingOffset = 0;
        }

        return true;
    }

    public final int getTopAndBottomOffset() {
        ObjectHashSet h = this.viewOffsetHelper;
        // Returns 0 before the first onMeasureChild call creates the helper.
        return h != null ? h.threshold : 0;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public OffsetLayoutBehavior(int i) {
    }
}
