/*
 * Shows the shutter overlay of the host while an animation runs and hides it when the animation
 * ends. The value 0 is View.VISIBLE and the value 4 is View.INVISIBLE, so the hidden overlay still
 * keeps its layout space. A repeat changes nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final HostFragment host;

    public VisibilityAnimationListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((LinearLayoutCompat) this.host.getBinding().shutterOverlay).setVisibility(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ((LinearLayoutCompat) this.host.getBinding().shutterOverlay).setVisibility(0);
    }
}
