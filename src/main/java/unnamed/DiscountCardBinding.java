package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privilia.views.DrivewayCardView;

/**
 * Fields of the fragment_new_home_discount binding (HomeDiscountFragment's binding, which DiscountCardActions fills):
 * the card with its info icon, the explanation, the driver's discount and the renewal section.
 */
public abstract class DiscountCardBinding extends ViewDataBinding {
    public ProfileViewModel viewModel;
    public final DrivewayCardView headerView;
    public final TextView explanationLabel;
    public final TextView discountValue;
    public final View renewalSection;

    public DiscountCardBinding(Object bindingComponent, View root, DrivewayCardView headerView, TextView explanationLabel,
            TextView discountValue, View renewalSection) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.explanationLabel = explanationLabel;
        this.discountValue = discountValue;
        this.renewalSection = renewalSection;
    }
}
