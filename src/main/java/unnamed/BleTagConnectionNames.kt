package unnamed

import kotlin.coroutines.EmptyCoroutineContext

// The tag connection hands its pending trip events to the recorder's test-data collector (GeoTripManager role 22)
// under this name.

/**
 * Exports a tag's pending trip events, one file per tag trip id (the map's keys), on the IO scope: TripFileExporter
 * writes each as an external-device trip (mac, tag id) and compresses it for upload.
 */
fun GeoTripManager.saveHistoricalEvents(events: HashMap<String, java.util.ArrayList<Any>>, macAddress: String, tagId: String?) {
    CameraPhotoHelper.launchAsync(DispatchersHolder.io, EmptyCoroutineContext, TripFileExporter(events, tagId, this, macAddress, null), 0)
}
