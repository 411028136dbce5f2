package unnamed

/*
 * AppCoordinator's slots under the names the map playback screen and the popup's click handler
 * read them by (the same slots its own popup and map roles fill).
 */

/** The map of the map role (addMarker draws on it), the PopupWindow of the popup role. */
var AppCoordinator.enabledFlag: Any?
    get() = onMapReadyAtomicBoolean
    set(value) {
        onMapReadyAtomicBoolean = value
    }

/** The popup's close button; the car icon of the map role. */
var AppCoordinator.closeButton: Any?
    get() = streetViewPanorama
    set(value) {
        streetViewPanorama = value
    }

/** The popup's text view; a list of drawn polylines in the map role. */
var AppCoordinator.discountText: Any?
    get() = discountWithSupport
    set(value) {
        discountWithSupport = value
    }

/** The popup's Handler, on which a dismiss off the main thread is posted. */
var AppCoordinator.region: Any?
    get() = countryIso
    set(value) {
        countryIso = value
    }

/** The route points between an event's start and end coordinates, under the playback screen's name. */
fun AppCoordinator.Companion.getLatLngsBetween(list: ArrayList<*>, start: DoubleArray, end: DoubleArray) =
    AppCoordinator.getRouteBetween(list, start, end)
