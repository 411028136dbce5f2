package com.google.android.material.appbar;

/**
 * Hands the project's copy of AppBarLayout's window-insets listener (SharedHelper.onApplyWindowInsets) the
 * package-private AppBarLayout.getTopInset.
 */
public final class AppBarLayoutBridge {
    private AppBarLayoutBridge() {
    }

    public static int getTopInset(AppBarLayout appBarLayout) {
        return appBarLayout.getTopInset();
    }
}
