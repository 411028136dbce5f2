package unnamed;

/**
 * ProfileViewModel's two subscription callbacks (each wrapped in a ResultConsumer2). Kind 0 takes the discounts
 * DiscountsSync.refreshResults publishes and kind 1 the discount preview loadPreview emits. Each hands its value
 * to the view model's matching LiveData on the main thread: the discounts to errorLiveData, the preview to the
 * throttler. HomeDiscountFragment observes both.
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
            viewModel.errorLiveData.setValue(value);
        } else {
            viewModel.throttler.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
