package unnamed;

/**
 * The vehicle details screen's model (VehicleDetailsBinding): the vehicle overview's record (vehicleData) and the
 * actions the screen's buttons post, e.g. a VehicleImageAction for the update-image button.
 */
public class VehicleDetailsViewModel extends SearchViewModel {
    public final EventBuffer vehicleData = vehicleLiveData;
    public final EventEmitter<Object> actions = new EventEmitter<>();
}
