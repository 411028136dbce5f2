package unnamed;

import com.privilia.bestdriver.data.model.VehicleData;

/** The enrollment's vehicles as the app's vehicle store holds them (ServiceLocator.getSecureStorage), looked up by id. */
public final class VehicleStore {
    public static final VehicleStore instance = new VehicleStore();

    public static VehicleStore getInstance() {
        return instance;
    }

    public Found findVehicle(String vehicleId) {
        return new Found(VehicleTaskNamesKt.findVehicle(ServiceLocator.getSecureStorage(), vehicleId));
    }

    /** A lookup's vehicle (null: none with that id). */
    public static final class Found {
        public final VehicleData vehicle;

        Found(VehicleData vehicle) {
            this.vehicle = vehicle;
        }

        public VehicleData await() {
            return vehicle;
        }
    }
}
