/*
 * A Runnable that slides an action bar overlay layout's top bar either back into view or up out of
 * sight, as mode chooses. Each run halts any running hide-offset animation first. It then starts a
 * new translationY animation with the layout's listener and records it as the current top
 * animator.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ToolbarBridge;

public final class OverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int mode) {
        this.mode = mode;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        // Mode 0 moves the bar to translation 0, which shows it. Any other mode moves it up by its
        // full height, so a 56 px bar ends at -56.
        switch (mode) {
            case 0: {
                ActionBarOverlayLayout layout = this.layout;
                ToolbarBridge.haltActionBarHideOffsetAnimations(layout);
                ToolbarBridge.setCurrentActionBarTopAnimator(layout, ToolbarBridge.actionBarTop(layout).animate()
                        .translationY(0.0f)
                        .setListener(ToolbarBridge.topAnimatorListener(layout)));
            }
            break;
            default: {
                ActionBarOverlayLayout layout2 = this.layout;
                ToolbarBridge.haltActionBarHideOffsetAnimations(layout2);
                ToolbarBridge.setCurrentActionBarTopAnimator(layout2, ToolbarBridge.actionBarTop(layout2).animate()
                        .translationY(-ToolbarBridge.actionBarTop(layout2).getHeight())
                        .setListener(ToolbarBridge.topAnimatorListener(layout2)));
            }
            break;
        }
    }
}
