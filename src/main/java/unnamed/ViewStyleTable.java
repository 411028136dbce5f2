package unnamed;

import android.view.View;

/**
 * The view visibility for each value of the android:visibility attribute (visible, invisible, gone), as
 * ConstraintSet maps it; LayoutAttributes reads it.
 */
public final class ViewStyleTable {
    public static final int[] VALUE_MAP = {View.VISIBLE, View.INVISIBLE, View.GONE};
}
