package unnamed;

import android.view.View;

/**
 * The accessibility dismiss action of a swipe-dismissable view: returns whether the view was
 * dismissed.
 */
public interface SwipeCallback {
    boolean onDismiss(View view);
}
