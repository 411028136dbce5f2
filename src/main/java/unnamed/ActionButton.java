package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The login screens' go-on button: active (activated state) once the number field has text, inactive before. */
public class ActionButton extends AppCompatButton {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setActivated(active);
    }

    /** The inactive button refuses the tap: its click listener hears only the active one. */
    @Override
    public boolean performClick() {
        return isActivated() && super.performClick();
    }
}
