/*
 * Base binding that holds the views of a screen with an action bar, a button, underlined text, a
 * list and a title, all passed in by the concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilia.utils.UnderlinedText;
import com.privilia.views.DefaultActionBar;

public abstract class ScreenBinding2 extends ViewDataBinding {
    public final DefaultActionBar actionBar;
    public final Button actionButton;
    public final UnderlinedText underlinedText;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public AppViewModel viewModel;

    public ScreenBinding2(Object obj, View view, DefaultActionBar actionBar, Button button, UnderlinedText underlinedText, RecyclerView recyclerView, TextView title) {
        super(obj, view, 0);
        this.actionBar = actionBar;
        this.actionButton = button;
        this.underlinedText = underlinedText;
        this.recyclerView = recyclerView;
        this.titleText = title;
    }
}
