package unnamed;

/**
 * A bar's callback in the project's copy of SnackbarManager (CarAnimationHeaderBinding): the manager shows or dismisses
 * the bar by posting it to the bars' handler.
 */
public final class SnackbarCallback {
    public final Object bar;

    public SnackbarCallback(Object bar) {
        this.bar = bar;
    }
}
