package unnamed;

/**
 * Callbacks for a sheet's accept, close and dismiss actions.
 */
public interface SheetCallbacks {
    void onAccept();
    void onClose();
    void onDismiss();
}
