package unnamed;

import android.view.View;
import android.widget.GridLayout;
import com.privilia.views.DrivewayCardView;

/**
 * Fields of the fragment_renewal_qualifying binding: the card and the grid of the drivers' avatars.
 */
public abstract class FragmentRenewalQualifyingBinding extends ViewDataBinding {
    public final DrivewayCardView infoIcon;
    public final GridLayout avatarsGrid;
    public DriverListViewModel viewModel;

    public FragmentRenewalQualifyingBinding(Object bindingComponent, View root, DrivewayCardView infoIcon, GridLayout avatarsGrid) {
        super(bindingComponent, root, 0);
        this.infoIcon = infoIcon;
        this.avatarsGrid = avatarsGrid;
    }
}
