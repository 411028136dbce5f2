/*
 * Draws a short horizontal bar along the bottom edge, centred under the selected slot. The view's
 * width is split into equal slots, one per tab that the configuration enables, counted once at
 * construction. The bar's colour and starting slot come from XML attributes, and setSelectedItem
 * moves the bar and requests a redraw.
 */
package com.privilia.main_activity.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppContainer;
import unnamed.BatteryUtils;
import unnamed.TaggedHolder;
import unnamed.ResourceIds;
import unnamed.TabsConfig;

public class CustomSelectorLineView extends View {
    public final int itemCount;
    public final Paint paint;
    public float halfLength = 26f;
    public int selectedIndex;

    public CustomSelectorLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(BatteryUtils.dpToPx(6f, context));
        TabsConfig tabsConfig = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().features.tabs;
        // one selector slot per enabled tab
        int count = 0;
        if (tabsConfig.first.enabled) count++;
        if (tabsConfig.third.enabled) count++;
        if (tabsConfig.fourth.enabled) count++;
        if (tabsConfig.fifth.enabled) count++;
        if (tabsConfig.second.enabled) count++;
        if (tabsConfig.sixth.enabled) count++;
        // Kept at least 1 so onDraw never divides by zero when every tab is disabled.
        itemCount = Math.max(count, 1);
        // The 26 dp default becomes pixels, and the bar spans twice this length.
        halfLength = BatteryUtils.dpToPx(halfLength, context);

        TypedArray styleable = context.obtainStyledAttributes(attrs, ResourceIds.customSelectorLineView);
        // Attribute index 0 is the colour, black by default; index 1 is the starting slot, 0 by
        // default.
        paint.setColor(styleable.getColor(0, Color.BLACK));
        selectedIndex = styleable.getInteger(1, 0);
        styleable.recycle();
        // Starts on the declared slot and requests a redraw.
        setSelectedItem(selectedIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division runs before the float conversion, so a width of 1081 with 3 slots gives
        // 360.
        float tabWidth = width / itemCount;
        // With width 1080, 3 slots, slot 1 and a halfLength of 78 px: 180 + 360 - 78 = 462, so the
        // bar runs from 462 to 618, centred at 540.
        float x = (tabWidth / 2) + (selectedIndex * tabWidth) - halfLength;
        canvas.drawLine(x, height, x + (halfLength * 2), height, paint);
    }

    public void setSelectedItem(int index) {
        // The index is used as given; values of itemCount or more place the bar past the right
        // edge.
        selectedIndex = index;
        invalidate();
    }
}
