package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Layout params for a view placed in a toolbar (appcompat Toolbar.LayoutParams) with the view type the searchable
 * list dialog sets; 0 is the toolbar's own default type (none).
 */
public final class BarLayoutParams extends Toolbar.LayoutParams {
    public int viewType;

    public BarLayoutParams(int gravity) {
        super(gravity);
    }
}
