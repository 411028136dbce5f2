/*
 * Abstract base for Drawee views that passes the inflating context and attribute set straight to
 * DraweeView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.GenericDraweeView;

public abstract class InflateAwareView extends DraweeView {

    public InflateAwareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static void setInflateHierarchyListener(GenericDraweeView.InflateHierarchyListener listener) {}
}
