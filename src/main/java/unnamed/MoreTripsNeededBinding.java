/*
 * Data binding base for a layout that pairs a driveway card view with a headline text view,
 * holding both views and a settable DrivewayCardViewModel; it passes its root view and 0 to the
 * base binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privilia.views.DrivewayCardView;

public abstract class MoreTripsNeededBinding extends ViewDataBinding {
    public final DrivewayCardView drivewayCardView;
    public DrivewayCardViewModel drivewayCardViewModel;
    public final TextView headline;

    public MoreTripsNeededBinding(Object obj, View view, DrivewayCardView drivewayCardView, TextView textView) {
        super(obj, view, 0);
        this.drivewayCardView = drivewayCardView;
        this.headline = textView;
    }
}
