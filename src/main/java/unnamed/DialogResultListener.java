package unnamed;

/** Told how a dialog ended: dismissed, or an item picked at the given position. */
public interface DialogResultListener {
    void onDismissed();

    void onItemSelected(int position);
}
