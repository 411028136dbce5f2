package com.google.android.material.slider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reaches BaseSlider's package-private SliderState (valueFrom, valueTo, values, stepSize, hasFocus).
 * The served class reads without a class loader, so its own creator is used.
 */
public final class SliderBridge {
    private SliderBridge() {
    }

    public static Parcelable newSliderState(Parcel parcel) {
        return BaseSlider.SliderState.CREATOR.createFromParcel(parcel);
    }

    public static Object[] newSliderStateArray(int size) {
        return new BaseSlider.SliderState[size];
    }
}
