package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Focus listener of a screen's text field (kind 2: the odometer reading field): when the field
 * loses focus, the soft keyboard of the owning activity is hidden.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Activity activity;

    public FocusChangeHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            BitmapUtils.hideKeyboard(activity);
        }
    }
}
