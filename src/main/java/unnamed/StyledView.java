/*
 * A ProgressIndicatorSpec that adds elevation, corner radius and stroke colour fields; the
 * constructor doesn't set them and only forwards the style arguments.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class StyledView extends ProgressIndicatorSpec {
    public int elevation;

    public int cornerRadius;

    public int strokeColor;

    public StyledView(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(ctx, attrs, defStyleAttr, defStyleRes);
    }
}
