package com.google.android.material.textfield;

/**
 * Hands on to material's package-private text-field members that the project's copies of its end-icon click listeners
 * call (ClickHandler4 kinds 2 and 22: ClearTextEndIconDelegate's and PasswordToggleEndIconDelegate's icon clicks;
 * MultiTaskRunnable kind 27: the end icon that a password field's posted toggle clicks).
 */
public final class TextFieldBridge {
    private TextFieldBridge() {
    }

    public static void refreshIconState(Object delegate) {
        ((EndIconDelegate) delegate).refreshIconState();
    }

    public static com.google.android.material.internal.CheckableImageButton getEndIconView(android.widget.LinearLayout endLayout) {
        return ((EndCompoundLayout) endLayout).getEndIconView();
    }

    /** TextInputLayout.SavedState (error text, end icon checked) read from a parcel. */
    public static androidx.customview.view.AbsSavedState newSavedState(android.os.Parcel parcel, ClassLoader loader) {
        return new TextInputLayout.SavedState(parcel, loader);
    }

    public static Object[] newSavedStateArray(int size) {
        return new TextInputLayout.SavedState[size];
    }
}
