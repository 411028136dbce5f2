package com.privilia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical list of the service items of a maintenance card.
 */
public class BulletedListView extends LinearLayout {

    public BulletedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
