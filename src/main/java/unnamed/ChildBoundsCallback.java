package unnamed;

import android.view.View;

/**
 * The bounds a list layout reports for the bounds check (ProxyHolder's findMatchingView and
 * isViewInRange): its own start and end, a child by index, and a child's start and end with
 * decorations and margins.
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
