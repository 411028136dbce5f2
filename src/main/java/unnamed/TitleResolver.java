package unnamed;

import com.privilia.bestdriver.data.model.VehicleData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The vehicle detail screen's handlers of a loaded vehicle. Kind 0 (an observer of
 * vehicleLiveData) works out the title and hands the vehicle on to refreshTrigger. Kind 1 (the
 * repository stream's consumer) puts the loaded vehicle into vehicleLiveData.
 */
public final class TitleResolver implements Transformer, Function1 {
    public final VehicleDetailViewModel viewModel;
    public final int kind;

    public TitleResolver(VehicleDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                VehicleData data = (VehicleData) value;
                viewModel.updateTitle(data);
                viewModel.refreshTrigger.setValue(data);
                return Unit.INSTANCE;
            }
            default:
                viewModel.vehicleLiveData.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
