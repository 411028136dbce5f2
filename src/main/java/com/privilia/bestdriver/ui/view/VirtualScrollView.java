/*
 * A nested scroll view whose scrolling can be switched off and which forwards its touch events to
 * an attached VirtualViewPager, so one gesture can drive both vertical scrolling and paging.
 */
package com.privilia.bestdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VirtualScrollView extends NestedScrollView {
    public VirtualViewPager viewPager;

    public boolean scrollingEnabled = true;

    public VirtualScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With scrolling disabled the event is still reported as handled, so the gesture keeps
        // arriving here and the pager still receives it.
        boolean handle = this.scrollingEnabled ? super.onTouchEvent(event) : true;
        if (this.viewPager != null && handle) {
            // A gesture is only handed to the pager when it starts inside it
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Touch y is in view coordinates; adding scrollY converts it to scrolled content
                // coordinates so it can be compared with the pager's top and bottom.
                float y = event.getY() + this.getScrollY();
                if (y < this.viewPager.getTop() || y >= this.viewPager.getBottom()) {
                    return handle;
                }
            }
            this.viewPager.onTouch(this.viewPager, event);
        }

        return handle;
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public void setViewPager(VirtualViewPager pager) {
        this.viewPager = pager;
    }
}
