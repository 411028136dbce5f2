/*
 * One-shot pre-draw hook on view. Before the next draw it unregisters itself. If the behavior's
 * field a equals targetState, it calls the behavior's s with the expanded component, the view, a
 * value read from the button and false.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int targetState;
    public final FabView expandedComponent;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int targetState, FabView expandedComponent) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
        this.expandedComponent = expandedComponent;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removing itself first makes this body run on only the first pre-draw pass after
        // registration.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a == this.targetState) {
            FabView fabView = this.expandedComponent;
            // expandedComponent must really be a FloatingActionButton, or this cast throws
            // ClassCastException.
            expandableBehavior.s((View) fabView, this.view, ((FloatingActionButton) fabView).f0.a, false);
            // Both paths return false, which cancels the current draw pass.
            return false;
        }
        return false;
    }
}
