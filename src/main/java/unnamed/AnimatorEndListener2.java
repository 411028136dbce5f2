package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.privilia.bestdriver.ui.view.VirtualViewPager;
import com.privilia.bestdriver.ui.view.home.ChartView;

/**
 * Start and end of an animation, for the view chosen by kind: 3 the score chart (its animating
 * flag, which keeps animateTo from starting a second animator while one runs), 13 the virtual view
 * pager (its settle animation lands on the target page and tells the page listener). The other
 * kinds (7 the driving screen's intro, 8 the pulse indicator) take no action at start or end.
 */
public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.kind == 3) {
            ((ChartView) this.target).setAnimating(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 3:
                ((ChartView) this.target).setAnimating(false);
                return;
            case 13: {
                VirtualViewPager pager = (VirtualViewPager) this.target;
                // The target page is read while the pager still counts as animating; then, as a
                // cancelled drag does, the listener hears idle, the page at rest and its selection.
                int page = pager.getTargetPageIndex();
                pager.currentPage = page;
                pager.animating = false;
                if (pager.pageChangeListener != null) {
                    pager.pageChangeListener.onScrollStateChanged(0);
                    pager.pageChangeListener.onPageScrolled(page, 0);
                    pager.pageChangeListener.onPageSelected(page);
                }
                return;
            }
            default:
        }
    }
}
