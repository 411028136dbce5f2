// Stand-in for androidx.percentlayout (served at no version): a RelativeLayout whose children may give sizes and margins as fractions.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.targatelematics.targadrive.R;

/**
 * Stand-in for androidx.percentlayout's PercentRelativeLayout, which no registry serves: a
 * RelativeLayout whose children may give their width, height and margins as fractions of the
 * layout's own size (app:layout_widthPercent, layout_heightPercent, layout_marginPercent and the
 * per-side margin percents). A size or margin given as a fraction replaces the child's own value
 * while the layout measures, and the child's own values come back after layout.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).applyPercents(width, height);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).restore();
            }
        }
    }

    /**
     * RelativeLayout params plus the fractions read from the child's attributes; -1 where none is
     * given.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        private int ownWidth;
        private int ownHeight;
        private int ownLeftMargin;
        private int ownTopMargin;
        private int ownRightMargin;
        private int ownBottomMargin;
        private boolean applied;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
            widthPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
            heightPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
            float margin = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginPercent, 1, 1, -1f);
            leftMarginPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginLeftPercent, 1, 1, margin);
            topMarginPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginTopPercent, 1, 1, margin);
            rightMarginPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginRightPercent, 1, 1, margin);
            bottomMarginPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginBottomPercent, 1, 1, margin);
            array.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Replaces each size and margin that has a fraction by that fraction of the layout's width
         * (height for the height and the top and bottom margins), keeping the child's own values.
         */
        void applyPercents(int width, int height) {
            if (!applied) {
                ownWidth = this.width;
                ownHeight = this.height;
                ownLeftMargin = leftMargin;
                ownTopMargin = topMargin;
                ownRightMargin = rightMargin;
                ownBottomMargin = bottomMargin;
                applied = true;
            }
            if (widthPercent >= 0) {
                this.width = Math.round(width * widthPercent);
            }
            if (heightPercent >= 0) {
                this.height = Math.round(height * heightPercent);
            }
            if (leftMarginPercent >= 0) {
                leftMargin = Math.round(width * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                topMargin = Math.round(height * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                rightMargin = Math.round(width * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                bottomMargin = Math.round(height * bottomMarginPercent);
            }
        }

        void restore() {
            if (applied) {
                this.width = ownWidth;
                this.height = ownHeight;
                leftMargin = ownLeftMargin;
                topMargin = ownTopMargin;
                rightMargin = ownRightMargin;
                bottomMargin = ownBottomMargin;
                applied = false;
            }
        }
    }
}
