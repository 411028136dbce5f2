package com.privilia.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.targatelematics.targadrive.R;

/**
 * A ViewPager whose swiping can be switched off in XML or at runtime.
 */
public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled;
    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pagingEnabled = true;
        // Attribute index 0 holds the paging flag, which defaults to true when absent.
        TypedArray obtainStyledAttributes =
                context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CustomViewPager, 0, 0);
        if (obtainStyledAttributes != null) {
            this.pagingEnabled = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
        }
    }
    public void setPagingEnabled(boolean z) {
        this.pagingEnabled = z;
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When paging is off, super is never called. The pager then neither intercepts nor handles
        // touches and cannot be swiped.
        return this.pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled && super.onTouchEvent(motionEvent);
    }
}
