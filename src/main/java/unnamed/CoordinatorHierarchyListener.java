/*
 * Hierarchy listener for a CoordinatorLayout that forwards child add and remove events to any
 * hierarchy listener the layout holds. On removal it first tells the layout its children changed,
 * then forwards the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutBridge;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = CoordinatorLayoutBridge.hierarchyChangeListener(this.layout);
        // The layout's own listener is optional, so forwarding is skipped when none is set.
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // Runs before forwarding so the layout has updated its state for the removed child before
        // any outside listener reacts.
        CoordinatorLayoutBridge.onChildViewsChanged(coordinatorLayout, 2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = CoordinatorLayoutBridge.hierarchyChangeListener(coordinatorLayout);
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
