package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

/**
 * Watches the decor view of an activity with a splash screen: once the system's splash screen
 * view has been added, the listener takes itself off the decor view again.
 */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final ActivityLayoutWatcher watcher;
    public final Activity activity;

    public HierarchyChangeListener(ActivityLayoutWatcher watcher, Activity activity) {
        this.watcher = watcher;
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
