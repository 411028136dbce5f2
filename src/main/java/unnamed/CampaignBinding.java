package unnamed;

import android.view.View;

/**
 * Fields of the fragment_campaign binding.
 */
public abstract class CampaignBinding extends ViewDataBinding {
    public final View cardCont;
    public CampaignViewModel viewModel;

    public CampaignBinding(Object bindingComponent, View root, View cardCont) {
        super(bindingComponent, root, 0);
        this.cardCont = cardCont;
    }
}
