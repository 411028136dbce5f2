/*
 * Margin layout params that also carry a CoordinatorLayout behavior, an enabled flag, a bounds
 * rectangle and an interacting flag. Every constructor hands its argument to the
 * MarginLayoutParams superclass and then sets enabled to true.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams
{
    /**
     * None of the constructors assigns it, so it stays null until set directly.
     */
    public CoordinatorLayout.Behavior behavior;
    public boolean enabled;
    /**
     * Final and allocated with the params object, so callers update its coordinates in place
     * rather than replacing it.
     */
    public final Rect bounds = new Rect();
    public boolean interacting = false;

    public BehaviorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.enabled = true;
    }

    public BehaviorLayoutParams(int w, int h) {
        super(w, h);
        this.enabled = true;
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.enabled = true;
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.enabled = true;
    }

    public BehaviorLayoutParams(BehaviorLayoutParams source) {
        // The cast selects the MarginLayoutParams constructor, so width, height and margins carry
        // over, not behavior.
        super((ViewGroup.MarginLayoutParams)source);
        this.enabled = true;
    }
}
