package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int mode) {
        this.mode = mode;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ActionBarOverlayLayout layout = this.layout;
                layout.haltActionBarHideOffsetAnimations();
                layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate()
                        .translationY(0.0f)
                        .setListener(layout.mTopAnimatorListener);
            }
            break;
            default: {
                ActionBarOverlayLayout layout2 = this.layout;
                layout2.haltActionBarHideOffsetAnimations();
                layout2.mCurrentActionBarTopAnimator = layout2.mActionBarTop.animate()
                        .translationY(-layout2.mActionBarTop.getHeight())
                        .setListener(layout2.mTopAnimatorListener);
            }
            break;
        }
    }
}
