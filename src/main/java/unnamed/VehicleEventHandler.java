package unnamed;

/**
 * The receiver of vehicle events (CacheHolder's target for onVehicleEvent): it holds the vehicle
 * identification manager, set once after creation; reading it unset throws in the caller.
 */
public class VehicleEventHandler {
    public VehicleIdentificationManager vehicleIdentificationManager;

    public VehicleEventHandler() {
    }

    public VehicleEventHandler(VehicleIdentificationManager vehicleIdentificationManager) {
        this.vehicleIdentificationManager = vehicleIdentificationManager;
    }
}
