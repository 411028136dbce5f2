/*
 * Lays out a TabLayout's tab views and positions and draws the TabLayout's selected-indicator
 * drawable f0. Layout snaps the indicator to the selected tab, or retargets an animation already
 * running. animateIndicatorToTab moves it with a ValueAnimator whose CrossfadeUpdateListener gets
 * both tab views. draw sets the indicator's vertical span from gravity s0 and paints it beneath
 * the children. onMeasure equalizes tab widths when q0 is 1 or t0 is 2. TabLayout field i holds
 * the position the indicator belongs to, and -1 there means none yet.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorView extends LinearLayout {

    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorView(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // A LinearLayout skips draw() by default; without this the indicator would never be
        // painted.
        setWillNotDraw(false);
    }

    public final void updateIndicatorForTab(int selectedPosition) {
        TabLayout tabLayout = this.tabLayout;
        // Snaps only when L0 is 0 or the bounds are -1/-1, the marker updateIndicatorForOffset
        // leaves for a missing or unmeasured tab.
        if (tabLayout.L0 == 0
                || (tabLayout.getTabSelectedIndicator().getBounds().left == -1
                        && tabLayout.getTabSelectedIndicator().getBounds().right == -1)) {
            View selectedTitle = getChildAt(selectedPosition);
            TabIndicatorHelper indicatorHelper = tabLayout.z0;
            Drawable indicator = tabLayout.f0;
            indicatorHelper.getClass();
            RectF bounds = TabIndicatorHelper.calculateTabBounds(tabLayout, selectedTitle);
            // Only the horizontal span changes here; draw sets the top and bottom each frame.
            indicator.setBounds(
                    (int) bounds.left,
                    indicator.getBounds().top,
                    (int) bounds.right,
                    indicator.getBounds().bottom);
            tabLayout.i = selectedPosition;
        }
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.f0.getBounds();
        // The top is reset to 0 and the bottom to the height, so draw reads the new height from
        // the bounds' height.
        tabLayout.f0.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorForOffset(
            View selectedTitle, View nextTitle, float positionOffset) {
        // Setting left and right to -1 gives a width of 0, and draw then skips the indicator,
        // hiding it.
        if (selectedTitle == null || selectedTitle.getWidth() <= 0) {
            Drawable indicator = this.tabLayout.f0;
            indicator.setBounds(
                    -1,
                    indicator.getBounds().top,
                    -1,
                    this.tabLayout.f0.getBounds().bottom);
        } else {
            TabIndicatorHelper indicatorHelper = this.tabLayout.z0;
            TabLayout tabLayout = this.tabLayout;
            indicatorHelper.updateIndicatorForOffset(
                    tabLayout, selectedTitle, nextTitle, positionOffset, tabLayout.f0);
        }
        // Schedules a redraw on the next animation frame so the moved bounds appear.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorToTab(int position, boolean animate, int duration) {
        final TabLayout tabLayout = this.tabLayout;
        // The indicator is already at this position, so there is nothing to start.
        if (tabLayout.i == position) {
            return;
        }
        View currentSelectedTitle = getChildAt(tabLayout.getSelectedTabPosition());
        final View targetSelectedTitle = getChildAt(position);
        // The target tab view does not exist yet, so the indicator snaps to the selected tab
        // instead.
        if (targetSelectedTitle == null) {
            updateIndicatorForTab(tabLayout.getSelectedTabPosition());
            return;
        }

        // Recording the target first makes a repeat call for the same position return early.
        tabLayout.i = position;
        final CrossfadeUpdateListener updateListener =
                new CrossfadeUpdateListener(this, currentSelectedTitle, targetSelectedTitle);
        if (animate) {
            // The running animation is cancelled so two animators never drive the indicator at
            // once.
            if (this.indicatorAnimator != null && this.indicatorAnimator.isRunning()) {
                this.indicatorAnimator.cancel();
            }
            final ValueAnimator animator = new ValueAnimator();
            this.indicatorAnimator = animator;
            animator.setInterpolator(tabLayout.A0);
            animator.setDuration(duration);
            // The listener receives fractions from 0 to 1 and places the indicator between the
            // current and target tabs.
            animator.setFloatValues(0f, 1f);
            animator.addUpdateListener(updateListener);
            animator.start();
        } else {
            // Assumes an animator exists; onLayout passes false only while one is running, and
            // that animation continues toward the new target under the new listener.
            this.indicatorAnimator.removeAllUpdateListeners();
            this.indicatorAnimator.addUpdateListener(updateListener);
        }
    }

    // Places the indicator vertically according to the indicator gravity before drawing it.
    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int height = tabLayout.f0.getBounds().height();
        // A negative bounds height falls back to the drawable's intrinsic height.
        if (height < 0) {
            height = tabLayout.f0.getIntrinsicHeight();
        }

        int minOffset = 0;
        int maxOffset = 0;
        final int i = tabLayout.s0;
        // For a 48px view and a 4px indicator: s0 = 0 gives 44..48 at the bottom edge, 1 gives
        // 22..26 centred, 2 gives 0..4 at the top, 3 gives 0..48 full height, and any other value
        // leaves 0..0.
        if (i == 0) {
            minOffset = getHeight() - height;
            maxOffset = getHeight();
        } else if (i == 1) {
            minOffset = (getHeight() - height) / 2;
            maxOffset = (getHeight() + height) / 2;
        } else if (i == 2) {
            minOffset = 0;
            maxOffset = height;
        } else if (i == 3) {
            minOffset = 0;
            maxOffset = getHeight();
        }

        // Drawn before super.draw so the tabs paint over it; a zero-width indicator is not drawn.
        if (tabLayout.f0.getBounds().width() > 0) {
            Rect indicatorBounds = tabLayout.f0.getBounds();
            tabLayout.f0.setBounds(
                    indicatorBounds.left,
                    minOffset,
                    indicatorBounds.right,
                    maxOffset);
            tabLayout.f0.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(
            boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.indicatorAnimator != null && this.indicatorAnimator.isRunning()) {
            // An indicator animation is in progress; re-target it using the updated layout.
            animateIndicatorToTab(
                    this.tabLayout.getSelectedTabPosition(),
                    false,
                    -1);
        } else {
            // -1 means no position yet, so the selected tab becomes the indicator's position.
            if (this.tabLayout.i == -1) {
                this.tabLayout.i = this.tabLayout.getSelectedTabPosition();
            }
            updateIndicatorForTab(this.tabLayout.i);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width equalizing needs an exact width to compare against.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }

        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.q0 == 1 || tabLayout.t0 == 2) {
            final int count = getChildCount();

            // Only visible tabs set the widest width, but the fit test below multiplies it by
            // every child, hidden ones included.
            int largestTabWidth = 0;
            for (int i = 0, z = count; i < z; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                }
            }

            if (largestTabWidth <= 0) {
                return;
            }

            // 16dp of gutter is kept on each side; at density 2 that is 32px, so three tabs of
            // widest 100px fit in 400px because 300 <= 400 - 64.
            final int gutter = (int) ViewUtils.dpToPx(getContext(), 16);
            boolean remeasure = false;

            if (largestTabWidth * count <= getMeasuredWidth() - gutter * 2) {
                for (int i = 0; i < count; i++) {
                    final LayoutParams lp =
                            (LayoutParams) getChildAt(i).getLayoutParams();
                    // Layout params are changed only when they differ, so a second measure pass
                    // happens only when something changed.
                    if (lp.width != largestTabWidth || lp.weight != 0) {
                        lp.width = largestTabWidth;
                        lp.weight = 0;
                        remeasure = true;
                    }
                }
            } else {
                // The tabs do not fit at equal width, so q0 is set to 0 and m(false) is called
                // before measuring again.
                tabLayout.q0 = 0;
                tabLayout.m(false);
                remeasure = true;
            }

            if (remeasure) {
                // Re-measure the child views to fit them to the TabLayout
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
