package unnamed;

/** The license-plate edit screen's view model: the vehicle detail model (vehicle, title, loading and error states). */
public final class LicensePlateViewModel extends VehicleDetailViewModel {
}
