package com.google.android.material.snackbar;

import android.os.Handler;

/**
 * The project's hand-on to Snackbar members that the library keeps package-private, for the project's copy of
 * SnackbarManager (CarAnimationHeaderBinding), which posts show/dismiss messages to the bars' main-thread handler.
 */
public final class SnackbarBridge {

    // BaseTransientBottomBar.handler: the bars' handler for the show (0) and dismiss (1) messages.
    public static Handler handler() {
        return BaseTransientBottomBar.handler;
    }
}
