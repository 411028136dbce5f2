package unnamed;

/**
 * Callback of a dialog or prompt flow: the dialog's owner is told how the flow ended. An
 * implementer takes the calls it reacts to; the others do nothing.
 */
public interface Callback2 {
    /** The positive end: the user went through with the prompt. */
    default void onComplete() {
    }

    /** The prompt's action button was tapped. */
    default void onAction() {
    }

    /** The user backed out of the prompt. */
    default void onCancelled() {
    }

    /** The dialog that held this callback was dismissed. */
    default void onDismissed() {
    }

    /** The flow was closed from outside, its dialog to be taken down. */
    default void dismiss() {
    }

    /** The flow was given up before it ended. */
    default void cancel() {
    }

    /** The flow was stopped. */
    default void stop() {
    }
}
