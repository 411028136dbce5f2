/*
 * Searchable spinner whose touch handler hides the soft keyboard and passes the touch to the
 * parent only on every other finger release. It tracks this with a static flag shared by all
 * instances, and every touch event is consumed. The Parcelable side reports no special contents.
 */
package com.privilia.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.SearchableSpinner;

@SuppressLint("ParcelCreator")
public class CustomSearchableSpinner extends SearchableSpinner implements Parcelable {
    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean touchHandled = false;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Events other than ACTION_UP are never forwarded to the parent.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!touchHandled) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                touchHandled = true;
                super.onTouch(v, event);
                return true;
            } else {
                // A second release clears the flag without forwarding, so the release after that
                // opens the spinner again.
                touchHandled = false;
            }
        }
        new Handler().postDelayed(() -> {

        }, 500);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
