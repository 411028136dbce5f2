/*
 * Turns horizontal swipes into page positions for a vertical layout without moving children
 * itself, tracking a fractional offset and reporting it through a PageChangeListener. Touches
 * arrive through onTouch, which VirtualScrollView calls. A gesture starts dragging on ACTION_DOWN
 * and updates the offset on each move. On lift, an animator carries dragOffset to a page boundary
 * while animating is set, and its listeners are built with this view. During a gesture it switches
 * off dragging in the TripHistoryFragment behind scrollParent, and switches it back on when the
 * gesture ends.
 */
package com.privilia.bestdriver.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;

import unnamed.AnimationUpdateListener;
import unnamed.AnimatorEndListener2;
import unnamed.FragmentScrollCallback;
import unnamed.PageChangeListener;
import unnamed.ResourceIds;
import unnamed.TripHistoryFragment;

public class VirtualViewPager extends LinearLayout implements View.OnTouchListener {

    /**
     * Read from the first VirtualViewPager styleable attribute, default false; when set, atEdge
     * stays false, so no swipe is damped and the target index wraps.
     */
    public final boolean looping;
    public boolean dragging;
    public boolean animating;
    public boolean atEdge;
    public float touchStartX;
    public int pageCount = 1;
    public int currentPage;
    /**
     * 1 when the finger moves left toward the next page, -1 when it moves right, 0 before any
     * movement in the gesture.
     */
    public int direction;
    /**
     * Fraction of a page moved: diff over width going forward, that plus 1 going back, so going
     * back it falls from 1 toward 0.
     */
    public float pageOffset;
    /**
     * The same position in pixels, with the width added going back; 0 and the width are the two
     * resting points the settle animation aims for.
     */
    public int dragOffset;
    public ValueAnimator settleAnimator;
    /**
     * Move events of the current gesture; only their count is read, to delay locking the parent
     * until the tenth.
     */
    public final ArrayList touchEvents = new ArrayList();
    public boolean lockParentOnTouch = true;
    public boolean pagingEnabled = true;
    public FragmentScrollCallback scrollParent;
    public PageChangeListener pageChangeListener;

    public VirtualViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setOrientation(LinearLayout.VERTICAL);
        TypedArray styleable = context.obtainStyledAttributes(attributeSet, R.styleable.VirtualViewPager);
        this.looping = styleable.getBoolean(0, false);
        styleable.recycle();
    }

    public int getDirection() {
        return this.direction;
    }

    /**
     * During a drag or settle, rounds the fractional position to the nearest page and wraps it
     * into 0 to pageCount-1, the double modulo handling negatives. E.g. page 0 of 5 going back
     * with pageOffset 0.4 gives round(-0.6) = -1, wrapped to 4; with 0.7 it rounds to 0. pageCount
     * must not be 0 here, as % 0 throws.
     */
    public int getTargetPageIndex() {
        if (this.dragging || this.animating) {
            if (this.direction < 0) {
                return ((Math.round(currentPage - 1 + pageOffset) % pageCount) + pageCount) % pageCount;
            } else if (this.direction > 0) {
                return ((Math.round(currentPage + pageOffset) % pageCount) + pageCount) % pageCount;
            }
        }
        return this.currentPage;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // When paging is off, every event is left unconsumed and no state changes.
        if (!this.pagingEnabled) {
            return false;
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without lockParentOnTouch the parent's dragging stops at once; the fragment must
                // be a TripHistoryFragment or the cast throws.
                if (this.scrollParent != null && !this.lockParentOnTouch) {
                    ((TripHistoryFragment) this.scrollParent.fragment).mIsDraggingEnabled = false;
                }
                // A down during a settle animation falls through every case below, re-enabling the
                // parent and returning false, so that touch is ignored.
                if (!this.dragging && !this.animating) {
                    this.dragging = true;
                    this.direction = 0;
                    this.touchStartX = motionEvent.getX(0);
                    if (this.pageChangeListener != null) {
                        this.pageChangeListener.onScrollStateChanged(1);
                    }
                    return true;
                }
                // A gesture is already in progress: handle it like a move
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    this.touchEvents.add(motionEvent);
                    // With lockParentOnTouch set, only the tenth stored move locks the parent, so
                    // taps and tiny moves leave its dragging alone.
                    if (this.touchEvents.size() == 10 && this.lockParentOnTouch && this.scrollParent != null) {
                        ((TripHistoryFragment) this.scrollParent.fragment).mIsDraggingEnabled = false;
                    }
                    float diff = this.touchStartX - motionEvent.getX(0);
                    // No horizontal movement keeps the previous direction and offset.
                    if (Math.abs(diff) <= 0) {
                        return true;
                    }
                    this.direction = diff > 0 ? 1 : -1;
                    // A pager that does not loop marks the first page when swiping back and the
                    // last page when swiping forward, then halves the movement there as
                    // resistance.
                    if (!this.looping) {
                        if (this.direction < 0) {
                            this.atEdge = this.currentPage == 0;
                        } else {
                            this.atEdge = this.currentPage == (this.pageCount - 1);
                        }
                    }
                    float offset = diff * ((this.atEdge) ? 0.5F : 1);
                    this.pageOffset = offset / this.getMeasuredWidth() + ((this.direction < 0) ? 1 : 0);
                    // E.g. width 1000 and diff -200 away from an edge give pageOffset 0.8 and
                    // dragOffset 800; diff 200 gives 0.2 and 200.
                    this.dragOffset = ((int) offset) + ((this.direction < 0) ? this.getMeasuredWidth() : 0);
                    if (this.pageChangeListener == null) {
                        return true;
                    }
                    this.pageChangeListener.onPageScrolled(this.currentPage, this.pageOffset);
                    return true;
                }
                // Not dragging: release the parent as on a lift
            case MotionEvent.ACTION_UP:
                // Also reached by a move or down outside a drag, which fall through to here; the
                // parent regains dragging.
                if (this.scrollParent != null) {
                    ((TripHistoryFragment) this.scrollParent.fragment).mIsDraggingEnabled = true;
                    this.touchEvents.clear();
                }
                if (this.dragging) {
                    this.dragging = false;
                    // A tap with no movement ends without animating.
                    if (this.direction == 0) {
                        return true;
                    }
                    // Going back, 0 completes the move to the previous page and the width snaps
                    // back; going forward, the width completes and 0 snaps back, so at an edge the
                    // pager always snaps back.
                    int targetOffset = 0;
                    if (this.direction < 0) {
                        if (this.atEdge) {
                            targetOffset = this.getMeasuredWidth();
                        }
                    } else {
                        if (!this.atEdge) {
                            targetOffset = this.getMeasuredWidth();
                        }
                    }
                    // Animates from where the finger left off to the chosen resting point over 250
                    // ms at constant speed.
                    this.settleAnimator = ValueAnimator.ofInt(this.dragOffset, targetOffset);
                    this.settleAnimator.setDuration(250);
                    this.settleAnimator.setInterpolator(new LinearInterpolator());
                    this.settleAnimator.addUpdateListener(new AnimationUpdateListener(8, this));
                    this.settleAnimator.addListener(new AnimatorEndListener2(13, this));
                    this.settleAnimator.start();
                    this.animating = true;
                    if (this.pageChangeListener == null) {
                        return true;
                    }

                    // Scroll state 2 follows the 1 reported when the drag began; a cancel reports
                    // 0 instead.
                    this.pageChangeListener.onScrollStateChanged(2);
                    return true;
                }
                // Not dragging: continue as a cancel
            case MotionEvent.ACTION_CANCEL:
                if (this.scrollParent != null) {
                    ((TripHistoryFragment) this.scrollParent.fragment).mIsDraggingEnabled = true;
                    this.touchEvents.clear();
                }
                // A cancelled drag keeps currentPage, resets the listener to offset 0 on that page
                // and reselects it instead of animating.
                if (this.dragging) {
                    this.dragging = false;
                    this.animating = false;
                    if (this.pageChangeListener != null) {
                        this.pageChangeListener.onScrollStateChanged(0);
                    }
                    if (this.pageChangeListener != null) {
                        this.pageChangeListener.onPageScrolled(this.currentPage, 0);
                    }
                    if (this.pageChangeListener == null) {
                        return true;
                    }

                    this.pageChangeListener.onPageSelected(this.currentPage);
                    return true;
                }
        }
        // Lifts and cancels outside a drag and any other action type return false.
        return false;
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
