/*
 * Image view that measures its width with the height's measure spec, so the width follows the
 * height and a fixed height gives a square.
 */
package com.privilia.ui.crsh_kit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareHeightImageView extends AppCompatImageView {

    public SquareHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
