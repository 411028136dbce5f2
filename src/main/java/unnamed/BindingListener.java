package unnamed;

import androidx.databinding.InverseBindingListener;

/**
 * The inverse side of a two-way text binding: told that the bound field's text changed, it copies
 * the text back into the view model. Kind 3 is the feedback screen: feedbackInput into the
 * FeedbackViewModel's message.
 */
public final class BindingListener implements InverseBindingListener {
    public final int kind;
    public final Object target;

    public BindingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChange() {
        SendFeedbackBinding binding = (SendFeedbackBinding) target;
        String text = binding.feedbackInput.getText().toString();
        FeedbackViewModel model = binding.viewModel;
        if (model != null) {
            model.message.setValue(text);
        }
    }
}
