package unnamed;

/** A request to show one assistance prompt on the main screen; callback is told how the prompt ended. */
public final class PromptEvent {
    public final PromptKind kind;
    public final Callback2 callback;

    public PromptEvent(PromptKind kind, Callback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
