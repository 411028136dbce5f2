package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * A sheet behavior's state-settling tracker, as Material's SideSheetBehavior / BottomSheetBehavior keep one
 * (package-private there): while the sheet's drag helper settles, one runnable is posted on the sheet's view per
 * animation frame (DispatchTask kind 19 for a side sheet, MultiTaskRunnable kind 5 for a bottom sheet), and it sets
 * the target state once settling ends.
 */
public final class SettleTracker {
    public final Object behavior;
    private final WeakReference<View> viewRef;
    private final Runnable continueSettlingRunnable;
    public int targetState;
    public boolean pending;

    public SettleTracker(SideSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.viewRef = new WeakReference<>(view);
        this.continueSettlingRunnable = new DispatchTask(19, this);
    }

    public SettleTracker(BottomSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.viewRef = new WeakReference<>(view);
        this.continueSettlingRunnable = new MultiTaskRunnable(5, this);
    }

    /** MultiTaskRunnable's name for pending. */
    public boolean isPosted() {
        return pending;
    }

    public void setPosted(boolean posted) {
        pending = posted;
    }

    /** Settles on to the state: posts the runnable once, unless it is already posted or the view is gone. */
    public void applyState(int state) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        targetState = state;
        if (!pending) {
            ViewCompat.postOnAnimation(view, continueSettlingRunnable);
            pending = true;
        }
    }

    /** MultiTaskRunnable's name for applyState. */
    public void continueSettling(int state) {
        applyState(state);
    }
}
