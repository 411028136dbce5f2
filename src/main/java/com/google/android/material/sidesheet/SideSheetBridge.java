package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The project's hand-on to SideSheetBehavior members that Material keeps package-private, for the project's copy of
 * its state-settling tracker (DispatchTask kind 19 over SettleTracker).
 */
public final class SideSheetBridge {

    public static ViewDragHelper viewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
