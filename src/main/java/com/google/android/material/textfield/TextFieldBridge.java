package com.google.android.material.textfield;

/**
 * Hands on to material's package-private text-field members that the project's copies of its end-icon click listeners
 * call (ClickHandler4 kinds 2 and 22: ClearTextEndIconDelegate's and PasswordToggleEndIconDelegate's icon clicks).
 */
public final class TextFieldBridge {
    private TextFieldBridge() {
    }

    public static void refreshIconState(Object delegate) {
        ((EndIconDelegate) delegate).refreshIconState();
    }
}
