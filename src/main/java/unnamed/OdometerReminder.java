package unnamed;

import java.util.List;

/**
 * The odometer reminder holder (AppContainer.odometerService): the plans repository, the odometer
 * config and the user's vehicles, which TripEndedListener and OdometerPromptViewModel read.
 */
public class OdometerReminder {
    public final Object repository;
    public final OdometerConfig odometerConfig;
    public final List vehiclesList;

    public OdometerReminder(Object repository, OdometerConfig odometerConfig, List vehiclesList) {
        this.repository = repository;
        this.odometerConfig = odometerConfig;
        this.vehiclesList = vehiclesList;
    }
}
