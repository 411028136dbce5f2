package unnamed;

/**
 * Hands how an assistance dialog ended to the prompt's event callback (MainActivityPromptHandler, kind 15: the
 * warning dialog): its action taken completes the event, a decline or a back press cancels it.
 */
public final class PromptCallback implements DialogActions {
    public final int kind;
    public final Callback2 callback;

    public PromptCallback(int kind, Callback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.onComplete();
    }

    @Override
    public void onCancel() {
        callback.onCancelled();
    }

    @Override
    public void onBack() {
        callback.onCancelled();
    }
}
