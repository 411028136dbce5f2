package unnamed;

/**
 * Owner of a compliance or assistance dialog, told how the user left it. An implementer takes
 * the calls it reacts to; the others do nothing.
 */
public interface DialogActions {
    /** The dialog's action was taken and the dialog closed. */
    default void onDismiss() {
    }

    /** The user declined the dialog. */
    default void onCancel() {
    }

    /** The user backed out of the dialog. */
    default void onBack() {
    }

    /** The user backed out of the second step of the dialog. */
    default void onSecondaryBack() {
    }
}
