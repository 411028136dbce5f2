package androidx.core.widget;

import android.view.View;

/**
 * Hands the project's copy of AutoScrollHelper's scroll-animation step (MultiTaskRunnable kind 1) AutoScrollHelper's
 * package-private state: the animating/reset/cancel flags, the target view, the clamped scroller (a package-private
 * class, handed on as Object) and shouldAnimate.
 */
public final class AutoScrollBridge {
    private AutoScrollBridge() {
    }

    public static boolean isAnimating(AutoScrollHelper helper) {
        return helper.mAnimating;
    }

    public static void setAnimating(AutoScrollHelper helper, boolean animating) {
        helper.mAnimating = animating;
    }

    public static boolean needsReset(AutoScrollHelper helper) {
        return helper.mNeedsReset;
    }

    public static void setNeedsReset(AutoScrollHelper helper, boolean needsReset) {
        helper.mNeedsReset = needsReset;
    }

    public static boolean needsCancel(AutoScrollHelper helper) {
        return helper.mNeedsCancel;
    }

    public static void setNeedsCancel(AutoScrollHelper helper, boolean needsCancel) {
        helper.mNeedsCancel = needsCancel;
    }

    public static View target(AutoScrollHelper helper) {
        return helper.mTarget;
    }

    public static Object scroller(AutoScrollHelper helper) {
        return helper.mScroller;
    }

    public static boolean shouldAnimate(AutoScrollHelper helper) {
        return helper.shouldAnimate();
    }
}
