/*
 * Base TextWatcher with empty onTextChanged and beforeTextChanged, leaving afterTextChanged to
 * subclasses.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    /**
     * Final, so subclasses cannot react to this callback.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
