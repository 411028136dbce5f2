package unnamed;

/**
 * Callbacks for a sheet's accept, close and dismiss actions.
 */
public interface SheetCallbacks {
    void onAccept();
    void onClose();
    void onDismiss();

    /** The value this provides (TaggedHolder's factory role reads its two providers' values through it). */
    Object get();
}
