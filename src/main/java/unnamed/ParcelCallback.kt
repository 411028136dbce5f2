package unnamed

import com.google.android.gms.maps.OnMapReadyCallback

/**
 * The first commit's name for the maps SDK's map-ready callback: LastLocationFragment hands itself to
 * getMapAsync and overrides onMapReady. Kotlin users only; Java users name OnMapReadyCallback.
 */
typealias ParcelCallback = OnMapReadyCallback
