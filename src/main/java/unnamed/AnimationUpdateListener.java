package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.privilia.bestdriver.ui.view.VirtualViewPager;

/**
 * One animator update listener for several animations; kind picks what the animated value drives:
 * 0 the clear-text end icon's alpha, 1 its scale (the icon view of material's end-icon delegate), 6 a text view's scale (text scale transition),
 * 8 the virtual pager's settle offset, reported to its page listener as a drag would be.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AnimationUpdateListener(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                float alpha = (Float) animation.getAnimatedValue();
                ((View) LibraryFields.get(target, "endIconView")).setAlpha(alpha);
                return;
            }
            case 1: {
                float scale = (Float) animation.getAnimatedValue();
                View endIconView = (View) LibraryFields.get(target, "endIconView");
                endIconView.setScaleX(scale);
                endIconView.setScaleY(scale);
                return;
            }
            case 6: {
                float scale = (Float) animation.getAnimatedValue();
                TextView view = (TextView) target;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            default: {
                VirtualViewPager pager = (VirtualViewPager) target;
                int offset = (Integer) animation.getAnimatedValue();
                pager.dragOffset = offset;
                pager.pageOffset = offset / (float) pager.getMeasuredWidth();
                if (pager.pageChangeListener != null) {
                    pager.pageChangeListener.onPageScrolled(pager.currentPage, pager.pageOffset);
                }
                return;
            }
        }
    }
}
