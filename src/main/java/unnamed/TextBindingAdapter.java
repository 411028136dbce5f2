package unnamed;

/**
 * Sends a command code of the engineering panel to its listener, with no argument.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void dispatch(CommandListener listener, int action) {
        listener.runDebugAction(action, null);
    }
}
