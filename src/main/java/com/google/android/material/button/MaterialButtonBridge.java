package com.google.android.material.button;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Reaches MaterialButton's package-private SavedState (checked) for the project's merged creator. */
public final class MaterialButtonBridge {
    private MaterialButtonBridge() {
    }

    public static AbsSavedState newSavedState(Parcel parcel, ClassLoader loader) {
        return new MaterialButton.SavedState(parcel, loader);
    }

    public static Object[] newSavedStateArray(int size) {
        return new MaterialButton.SavedState[size];
    }
}
