package unnamed;

/**
 * The four data sources a trip recorder is built on (CameraPhotoHelper.createLocationProvider):
 * locations, sensors, device events and external (BLE tag) devices.
 */
public final class LocationPipeline {
    public final LocationProvider2 locationProvider;
    public final ClientCallback sensorProvider;
    public final SheetCallbacks2 eventsProvider;
    public final BleTagManager externalDeviceManager;

    public LocationPipeline(LocationProvider2 locationProvider, ClientCallback sensorProvider,
                            SheetCallbacks2 eventsProvider, BleTagManager externalDeviceManager) {
        this.locationProvider = locationProvider;
        this.sensorProvider = sensorProvider;
        this.eventsProvider = eventsProvider;
        this.externalDeviceManager = externalDeviceManager;
    }
}
