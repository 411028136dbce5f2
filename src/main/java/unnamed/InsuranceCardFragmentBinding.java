package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Fields of the fragment_policy_insurance_card binding.
 */
public abstract class InsuranceCardFragmentBinding extends ViewDataBinding {
    public final TextView policyNumberText;
    public final TextView insuredNameText;
    public InsuranceCardViewModel viewModel;

    public InsuranceCardFragmentBinding(Object bindingComponent, View root, TextView policyNumberText, TextView insuredNameText) {
        super(bindingComponent, root, 1);
        this.policyNumberText = policyNumberText;
        this.insuredNameText = insuredNameText;
    }
}
