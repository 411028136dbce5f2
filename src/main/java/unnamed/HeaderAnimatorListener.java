package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.privilia.bestdriver.ui.view.HeaderView;

/**
 * Marks the header's height animation as running while it plays, so taps are ignored meanwhile. State 1 is the
 * collapse: at its end the expandable body is hidden again.
 */
public final class HeaderAnimatorListener extends AnimatorListenerAdapter {
    public final HeaderView header;
    public final int state;

    public HeaderAnimatorListener(HeaderView header, int state) {
        this.header = header;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        header.setAnimating(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        header.setAnimating(false);
        if (state == 1) {
            header.expandable.setVisibility(View.GONE);
        }
    }
}
