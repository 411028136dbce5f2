package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Fields of the car_info_activity binding: the frame that holds the car info fragment.
 */
public abstract class ActivityCarInfoBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ActivityCarInfoBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
