/*
 * Callback bound to a RewardsViewModel that stores whichever input arrives and then recomputes
 * eligibility. Index 0 receives DiscountsData, and any other index receives the list of blockers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.privilia.bestdriver.data.model.DiscountsData;

import java.util.List;

public final class DiscountsCallback implements Transformer
{
    public final int index;
    public final RewardsViewModel owner;


    public DiscountsCallback(RewardsViewModel viewModel, int i) {
        this.index = i;
        this.owner = viewModel;
    }

    @Override
    public final Object transform(Object value) {
        switch (this.index) {
            case 0:
                DiscountsData data = (DiscountsData) value;
                RewardsViewModel vmm = this.owner;
                Intrinsics.checkParameterIsNotNull(vmm, "this$0");
                vmm.discounts = data;
                vmm.updateEligibility(data);
                break;

            default:
                List blockerList = (List) value;
                RewardsViewModel vm = this.owner;
                Intrinsics.checkParameterIsNotNull(vm, "this$0");
                // Blockers carry no discount data, so eligibility is recomputed with whatever
                // discounts the view model holds at that moment.
                vm.blockers = blockerList;
                RewardsViewModel viewModel = vm;
                DiscountsData discount = viewModel.discounts;
                viewModel.updateEligibility(discount);
                break;
        }
        // Returns Unit because the work is done entirely through the view model's side effects.
        return Unit.INSTANCE;
    }
}
