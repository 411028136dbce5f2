/*
 * Runs the server side of BaseTripData.updateTripType once AppComponent executes it: it posts each
 * detection timestamp with its vehicle type code to "trips/tags". Only when the server answers 200
 * with true does it store the new type on the trip, set the user flag and save the trip. The
 * callback is posted on the main looper in every case, carrying that status.
 */
package com.privilia.core.driving.helpers

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppServices
import unnamed.Callback
import unnamed.CallbackRunnable
import unnamed.UploadResult
import unnamed.RequestType2
import unnamed.ResponseParser
import unnamed.VehicleType

class TripTypeUpdateTask(
    val tripData: BaseTripData,
    val tripsUpdates: HashMap<Long, Int>,
    val tripType: VehicleType,
    val callback: Callback?
) : Runnable {
    override fun run() {
        val handler = ResponseParser(
            AppServices.networkManager.getClient(RequestType2.JSON),
            3
        )
        val userId = AppServices.userData.getUserId().toString()
        val body = JSONObject()
        try {
            body.put("iid", userId)
            val trips = JSONArray()
            // Each map entry becomes one {detection_ts, type} object, and the array is sent under
            // "trip_id".
            for (detectionTs in tripsUpdates.keys) {
                val tripJson = JSONObject()
                tripJson.put("detection_ts", detectionTs)
                tripJson.put("type", tripsUpdates[detectionTs])
                trips.put(tripJson)
            }
            body.put("trip_id", trips)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val res: UploadResult = handler.client.post(
            "trips/tags",
            HashMap<String, String>(), body.toString(), "TripTypesUpdateApi", handler
        )
        // Any code other than 200 counts as failure without reading the data.
        val status: Boolean = if (res.code == 200) res.data as Boolean else false
        if (status) {
            // Update trip type in local storage
            tripData.type = tripType
            // flagByUser also clears the server flag.
            tripData.flagByUser()

            // Update in storage
            AppServices.tripStorageRepo.saveTrip(tripData, true)
        }
        // Posted whether or not the update succeeded, with 1 as CallbackRunnable's last argument.
        Handler(
            Looper.getMainLooper()
        ).post(CallbackRunnable(callback, status, 1))
    }
}
