/*
 * Abstract view binding for a screen with an action bar, a text input, an action button and a
 * status text; the constructor stores the given views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.privilia.views.DefaultActionBar;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final DefaultActionBar actionBar;

    public final AppCompatEditText inputText;

    public final Button actionButton;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public FeedbackViewModel viewModel;

    public final TextView statusText;

    public BaseLayoutBinding(Object mComponent, View view, DefaultActionBar actionBar, AppCompatEditText feedbackInput,
                             Button sendFeedbackBtn, TextView textView12) {
        super(mComponent, view, 2);
        this.actionBar = actionBar;
        this.inputText = feedbackInput;
        this.actionButton = sendFeedbackBtn;
        this.statusText = textView12;
    }
}
