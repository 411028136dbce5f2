package unnamed;

import com.privilia.bestdriver.data.model.VehicleData;

/** The update-image request of the vehicle details screen: its model and the vehicle shown. */
public final class VehicleImageAction {
    public final VehicleDetailsViewModel viewModel;
    public final VehicleData vehicle;

    public VehicleImageAction(VehicleDetailsViewModel viewModel, VehicleData vehicle) {
        this.viewModel = viewModel;
        this.vehicle = vehicle;
    }
}
