/*
 * Holds the views of a driveway card layout for data binding: the card, a content view and a
 * floating action button. It also keeps a slot for the LastLocationViewModel it shows.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DrivewayCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DrivewayCardBinding extends ViewDataBinding {
    public final DrivewayCardView cardView;
    public final View contentView;
    public final FloatingActionButton floatingButton;
    public LastLocationViewModel viewModel;

    /**
     * The three views are stored as given, with no null checks.
     */
    public DrivewayCardBinding(Object obj, View view, DrivewayCardView cardView, View content, FloatingActionButton floatingButton) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.contentView = content;
        this.floatingButton = floatingButton;
    }
}
