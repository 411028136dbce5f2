/*
 * Pre-draw listener with two behaviours chosen by kind: 0 calls q(0) on a CoordinatorLayout, and
 * any other kind notifies a RotationTracker when its view's rotation changes. Both return true, so
 * drawing continues.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                ((CoordinatorLayout) this.target).q(0);
                return true;
            default:
                RotationTracker tracker = (RotationTracker) this.target;
                float rotation = tracker.view.getRotation();
                // The new rotation is stored before onRotationChanged runs, and an unchanged value
                // causes no call.
                if (tracker.rotation != rotation) {
                    tracker.rotation = rotation;
                    tracker.onRotationChanged();
                }
                return true;
        }
    }
}
