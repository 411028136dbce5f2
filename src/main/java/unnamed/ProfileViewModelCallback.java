package unnamed;

import com.privilia.bestdriver.data.model.DiscountsData;

/**
 * ProfileViewModel's two subscription callbacks (each wrapped in a ResultConsumer2), on the main thread. Kind 0
 * takes the discounts DiscountsSync.refreshResults publishes and hands the home discount card's model to
 * errorLiveData: the server's info text (the card's explainer popup), its description and the signed-in driver's
 * discount. Kind 1 takes the discount preview loadPreview emits: with a preview the card shows its renewal section
 * (loadingLiveData). HomeDiscountFragment observes both through DiscountCardActions.
 */
public final class ProfileViewModelCallback implements Transformer {
    public final ProfileViewModel viewModel;
    public final int kind;

    public ProfileViewModelCallback(ProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        if (kind == 0) {
            DiscountsData discounts = (DiscountsData) value;
            viewModel.errorLiveData.setValue(new HomeDiscountUiModel(discounts.discountPopUpExplainerText,
                    discounts.description, discounts.getDiscountAmount(viewModel.deviceId)));
        } else {
            viewModel.loadingLiveData.setValue(value != null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
