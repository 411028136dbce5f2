package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The project's hand-on to BottomSheetBehavior members that Material keeps package-private, for the project's copy
 * of its state-settling tracker (MultiTaskRunnable kind 5 over SettleTracker).
 */
public final class BottomSheetBridge {

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
