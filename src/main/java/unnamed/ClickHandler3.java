package unnamed;

import android.view.View;

/**
 * Receives the clicks that a binding's OnClickDispatcher forwards, with the id of the view's
 * listener in that binding.
 */
public interface ClickHandler3 {
    void onItemClick(View view, int index);
}
