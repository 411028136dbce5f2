/*
 * Holds the views of a screen with an action bar, a content layout, a text input with title and
 * icon, and a submit button. The constructor hands each view in once and keeps it in a final
 * field. Only the view model field is left open for later assignment.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilia.views.DefaultActionBar;

public abstract class ActionBarScreenBinding extends ViewDataBinding {

    public final DefaultActionBar actionBar;
    public final LinearLayout contentLayout;
    public final EditText editText;
    public final TextView titleText;
    public final ImageView iconView;
    public final Button submitButton;
    public OdometerSubmitViewModel viewModel;

    public ActionBarScreenBinding(Object component, View root, DefaultActionBar actionBar,
            LinearLayout contentLayout, EditText editText, TextView titleText, ImageView iconView, Button submitButton) {
        super(component, root, 1);
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.submitButton = submitButton;
    }
}
