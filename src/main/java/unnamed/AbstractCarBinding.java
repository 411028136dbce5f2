/*
 * Holds, for a data-bound layout, direct references to its two buttons, icon, title text and
 * underlined text. The constructor passes them in once and keeps them final, and the super call
 * registers zero observable local fields, so the binding watches no fields of its own.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilia.utils.UnderlinedText;

public abstract class AbstractCarBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final UnderlinedText underlinedText;

    public AbstractCarBinding(Object obj, View view, Button button, Button button2, ImageView imageView, TextView textView, UnderlinedText underlinedText) {
        super(obj, view, 0);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.iconView = imageView;
        this.titleView = textView;
        this.underlinedText = underlinedText;
    }

}
