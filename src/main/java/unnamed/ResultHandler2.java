/*
 * Feeds callback results into a DriverListViewModel's fields. Kind 0 stores the
 * DiscountPreviewData in discountData; every other kind rebuilds driversTrigger from the view
 * model's own drivers field through buildDriverItems.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import com.privilia.bestdriver.data.model.DiscountPreviewData;

import java.util.List;

/**
 * One Transformer shared by several callbacks, chosen by kind. Every branch returns Unit.INSTANCE.
 */
public final class ResultHandler2 implements Transformer {
    public final int kind;
    public final DriverListViewModel owner;

    public ResultHandler2(DriverListViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0 -> {
                DiscountPreviewData data = (DiscountPreviewData) obj;
                DriverListViewModel viewModel = this.owner;
                // Throws if the owner passed to the constructor was null, before any field of the
                // view model is touched.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.discountData.setValue(data);
                return Unit.INSTANCE;
            }
            case 1 -> {
                List list = (List) obj;
                DriverListViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The published items come from viewModel.drivers at the moment the callback runs.
                viewModel.driversTrigger.setValue(viewModel.buildDriverItems(viewModel.drivers));
                return Unit.INSTANCE;
            }
            default -> {
                DiscountPreviewData data = (DiscountPreviewData) obj;
                DriverListViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.driversTrigger.setValue(viewModel.buildDriverItems(viewModel.drivers));
                return Unit.INSTANCE;
            }
        }
    }
}
