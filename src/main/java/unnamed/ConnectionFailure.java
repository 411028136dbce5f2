package unnamed;

/**
 * Why a driver's sign-in to the SDK session failed (ConnectionNotifier.onAuthResult hands it to the request's
 * listener): the licence is invalid or the driver is not eligible, or the driver id could not be registered.
 */
public enum ConnectionFailure {
    INVALID_LICENSE_NOT_ELIGIBLE,
    DRIVER_ID_REGISTRATION_FAILED
}
