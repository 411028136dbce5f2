package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Hands the package-private state of material's behaviors to the project's code in package
 * unnamed (MultiCallback's swipe-dismiss accessibility action, DeferredAction's settle step).
 */
public final class BehaviorBridge {
    private BehaviorBridge() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
