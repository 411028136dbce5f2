package unnamed;

/**
 * Told that ProxyHolder.showAlertDialog built its dialog (kept in the holder's secondary), which the listener then
 * shows or keeps.
 */
public interface DialogCreatedListener {
    void onDialogCreated();
}
