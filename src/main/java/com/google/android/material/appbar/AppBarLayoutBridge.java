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

    /** AppBarLayout.BaseBehavior.SavedState (fullyScrolled, fullyExpanded, first visible child) read from a parcel. */
    public static androidx.customview.view.AbsSavedState newBehaviorSavedState(android.os.Parcel parcel, ClassLoader loader) {
        return new AppBarLayout.BaseBehavior.SavedState(parcel, loader);
    }

    public static Object[] newBehaviorSavedStateArray(int size) {
        return new AppBarLayout.BaseBehavior.SavedState[size];
    }
}
