/*
 * Callback for an item picked by position or the choice being dismissed.
 */
package unnamed;

public interface ItemListener {

    void onItemSelected(int position);
    void onDismissed();
}
