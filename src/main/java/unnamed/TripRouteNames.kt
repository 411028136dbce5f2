package unnamed

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.privilia.intsdk.model.data.DrvLocation
import java.util.ArrayList

private typealias MapViewUiModelClass = MapViewUiModel

/** MapViewUiModel with the route drawing's argument names. */
fun MapViewUiModel(
    bounds: LatLngBounds?,
    polylineOptions: PolylineOptions,
    drvLocations: ArrayList<DrvLocation>?,
    polylinePoints: List<PolylineOptions>,
    events: List<*>,
    strDuration: Long,
    prevTripEndOrDetectionLocation: DrvLocation?,
    endDrvLocation: DrvLocation?,
    tripDetectionLocation: DrvLocation?,
    tripEndLocation: DrvLocation?,
    totalDistance: Double,
    currencySign: String?,
    mainScore: String?,
    hasLimats: Boolean,
    compensationState: CompensationContainer,
): MapViewUiModel = MapViewUiModelClass(
    bounds, polylineOptions, drvLocations, polylinePoints, events, strDuration,
    prevTripEndOrDetectionLocation, endDrvLocation, tripDetectionLocation, tripEndLocation,
    totalDistance, currencySign, mainScore, hasLimats, compensationState
)
