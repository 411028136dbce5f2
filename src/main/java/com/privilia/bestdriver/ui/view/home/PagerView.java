/*
 * Draws a row of page-indicator dots. The first dot is firstDotSize wide, the rest are dotSize,
 * and each is followed by dotSpacing. The dot at selectedIndex is drawn with its own paint.
 * setScrollPosition turns a swipe offset into a blend factor that fades the selected colour toward
 * the plain dot colour at mid-swipe, and onMeasure sizes the view exactly to the row.
 */
package com.privilia.bestdriver.ui.view.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.targatelematics.targadrive.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import unnamed.BaseDpView;

public class PagerView extends BaseDpView {

    public final float dotSize;
    public final float firstDotSize;
    public final float dotSpacing;
    public final Paint nonSelectedPaint;
    public final Paint selectedPaint;

    public int dotColor;

    public int dotSelectedColor;

    public int selectedIndex;
    public int pageCount = 1;
    public int measuredHeight;
    /**
     * 1 shows the full selected colour and 0 shows dotColor. It is used only while changeColor is
     * true.
     */
    public float pageOffset = 1f;
    public boolean changeColor = true;

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);

//        Styles

        nonSelectedPaint = new Paint();
        nonSelectedPaint.setAntiAlias(true);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);


        // Attributes are read by raw index from 0 to 4. Sizes default to 1px and colours to the
        // app's pager colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerView);

        //region layout
        final int dotSizeBasic = 1;
        dotSize = a.getDimension(1, dotSizeBasic);
        firstDotSize = a.getDimension(4, dotSizeBasic);
        dotSpacing = a.getDimension(2, dotSizeBasic);
        //endregion

        //region styles
        dotColor = a.getColor(0, ContextCompat.getColor(context, R.color.pagerDotNonSelected));
        dotSelectedColor = a.getColor(3, ContextCompat.getColor(context, R.color.pagerDotSelected));
        //endregion

        a.recycle();
    }

    public void setPageCount(int pageCount){
        // The measured width depends on pageCount, so a new layout pass is needed.
        this.pageCount = pageCount;
        requestLayout();
    }

    public final void setScrollPosition(int index, float offset) {
        selectedIndex = index;
        if (offset >= 0.5f) {
            // The offset folds into a V shape: 0 gives 1, 0.25 gives 0.5, 0.5 gives 0 and 1 gives
            // 1.
            pageOffset = (offset * 2) - 1f;
        } else {
            pageOffset = 1f - (offset * 2);
        }
        invalidate();
    }

    public void setDotSelectedColor(final int dotSelectedColor) {
        // Like setDotColor, this does not invalidate, so the new colour appears at the next draw.
        this.dotSelectedColor = dotSelectedColor;
    }

    public void setDotColor(final int dotColor) {
        this.dotColor = dotColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int nonSelectedDotColor;
        int selectedDotColor;
        if (changeColor) {
            nonSelectedDotColor = this.dotColor;
            // Blends from dotColor toward dotSelectedColor by the pageOffset ratio.
            selectedDotColor = ColorUtils.blendARGB(dotColor, dotSelectedColor, pageOffset);
        } else {
            nonSelectedDotColor = this.dotColor;
            selectedDotColor = this.dotSelectedColor;
        }

        nonSelectedPaint.setColor(nonSelectedDotColor);
        selectedPaint.setColor(selectedDotColor);

        float position = 0f;
        float currentDotSize = 0f;
        boolean isFistDot;

        final int y = measuredHeight / 2;

        // A pageCount of 0 draws nothing.
        for (int i = 0; i < pageCount; i++) {

            isFistDot = i == 0;

            currentDotSize = isFistDot ? firstDotSize : dotSize;
            final float x = position + (currentDotSize/2f);

            if (selectedIndex == i) {
                canvas.drawCircle(x, y, currentDotSize/2f, selectedPaint);
            } else {
                canvas.drawCircle(x, y, currentDotSize/2f, nonSelectedPaint);
            }

            // Advances by this dot's own size, so the first dot's larger size shifts all the
            // others.
            position += currentDotSize + dotSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width equals the drawn row. For 3 pages with dot 8, spacing 4 and first dot 10, the
        // width is 12 * 2 + 10 = 34, matching dots at 0–10, 14–22 and 26–34.
        final int width = (int) ((dotSize + dotSpacing) * (pageCount - 1) + firstDotSize);
        // The height ignores the spec and equals the first dot's size; onDraw centres the row at
        // half of it.
        this.measuredHeight = (int) firstDotSize;
        setMeasuredDimension(width, measuredHeight);
    }
}
