/*
 * An AppCompat edit text that always lays out as a square.
 */
package com.privilia.bestdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightSpec) {
        super.onMeasure(widthMeasureSpec, heightSpec);
        int width = this.getMeasuredWidth();
        // Runs after the normal measure so the width already reflects the parent's constraints;
        // the requested height spec is ignored.
        this.setMeasuredDimension(width, width);
    }
}
