package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The constructor only passes the context and attributes on to the base view.
 */
public abstract class InflateAwareView extends CustomViewBase {

    public InflateAwareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static void setInflateHierarchyListener(InflateHierarchyListener listener) {}
}
