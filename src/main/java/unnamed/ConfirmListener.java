package unnamed;

/**
 * Told whether the user confirmed or cancelled a confirmation dialog.
 */
public interface ConfirmListener {
    void onAccept();

    void onCancel();
}
