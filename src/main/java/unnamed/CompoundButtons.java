/*
 * Returns whatever button drawable the given compound button currently holds, straight from the
 * widget.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class CompoundButtons {
    public static Drawable getCompoundButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
