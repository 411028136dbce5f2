package com.google.android.material.internal;

import android.animation.ValueAnimator;

/**
 * Hands the project's copy of StateListAnimator.addState (SessionManager2) the package-private Tuple constructor.
 */
public final class StateListAnimatorBridge {
    private StateListAnimatorBridge() {
    }

    public static Object newTuple(int[] specs, ValueAnimator animator) {
        return new StateListAnimator.Tuple(specs, animator);
    }
}
