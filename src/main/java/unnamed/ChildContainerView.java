/*
 * Abstract constraint widget that keeps its child widgets in an array and resolves them as one
 * group; onReset does nothing here.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public abstract class ChildContainerView extends ZoomShutterContract {
    /**
     * Starts with room for 4; only the first childCount entries are live.
     */
    public ZoomShutterContract[] children = new ZoomShutterContract[4];
    public int childCount = 0;

    /**
     * Adds each child to widgetGroup.a once, skipping any already there, and only after that
     * resolves each child's chain with the given i and list.
     */
    public final void resolveChildren(int i, WidgetGroup widgetGroup, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            ArrayList arrayList2 = widgetGroup.a;
            if (!arrayList2.contains(constraintWidget)) {
                arrayList2.add(constraintWidget);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            CommonUtils4.resolveChain(this.children[i3], i, arrayList, widgetGroup);
        }
    }

    public void onReset() {
    }
}
