package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The login screens' go-on button: shown active (activated state) once the number field has text. */
public class ActionButton extends AppCompatButton {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setActivated(active);
    }
}
