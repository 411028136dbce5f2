package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

/**
 * The project's hand-on to CoordinatorLayout members that the library keeps package-private, for the project's copy
 * of its hierarchy-change listener (CoordinatorHierarchyListener).
 */
public final class CoordinatorLayoutBridge {

    public static ViewGroup.OnHierarchyChangeListener hierarchyChangeListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
