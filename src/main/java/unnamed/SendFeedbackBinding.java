package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privilia.views.DefaultActionBar;

/**
 * The views of activity_send_feedback (its action bar, the content under it and the feedback
 * text) and the screen's view model; one observed field, the feedback text.
 */
public abstract class SendFeedbackBinding extends ViewDataBinding {
    public final DefaultActionBar actionBar;
    public final RelativeLayout contentView;
    public final EditText feedbackInput;
    public FeedbackViewModel viewModel;

    public SendFeedbackBinding(Object bindingComponent, View root, DefaultActionBar actionBar, RelativeLayout contentView, EditText feedbackInput) {
        super(bindingComponent, root, 1);
        this.actionBar = actionBar;
        this.contentView = contentView;
        this.feedbackInput = feedbackInput;
    }
}
