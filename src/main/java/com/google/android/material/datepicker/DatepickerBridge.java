package com.google.android.material.datepicker;

import android.content.Context;

/** Hands package-private members of material's date picker on to the project's copies. */
public final class DatepickerBridge {
    private DatepickerBridge() {
    }

    /** CalendarItemStyle.create: the calendar day/year item style read from a style resource. */
    public static Object createItemStyle(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
