package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_policy_insurance_card.
 */
public final class FragmentPolicyInsuranceCardBinding extends InsuranceCardFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.insured_name, 1);
        VIEWS_WITH_IDS.put(R.id.policy_number, 2);
        VIEWS_WITH_IDS.put(R.id.insurance_card_logo, 3);
        VIEWS_WITH_IDS.put(R.id.insurance_card_details, 4);
        VIEWS_WITH_IDS.put(R.id.insurance_card_period, 5);
    }

    public FragmentPolicyInsuranceCardBinding(Object bindingComponent, View root, TextView policyNumberText, TextView insuredNameText) {
        super(bindingComponent, root, policyNumberText, insuredNameText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /** The stored drivers changed (field 0, the model's drivers): the texts are read again. */
    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The card's texts: the insured and the policy number, as the view model reads them from what is stored.
        InsuranceCardViewModel model = viewModel;
        if ((flags & 1L) != 0L && model != null) {
            updateRegistration(0, model.drivers);
            insuredNameText.setText(model.getInsuredName());
            policyNumberText.setText(model.getPolicyNumber());
        }
    }
}
