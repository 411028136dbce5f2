/*
 * Declares the request body for adding an odometer reading; Gson writes each property under the
 * snake_case key in its annotation.
 */
package com.privilia.odometer

import com.google.gson.annotations.SerializedName

interface IOdometerUploadApi {
  data class OdometerAddRequest(
      @SerializedName("reporter_guid") val reporterGuid: String,
      @SerializedName("odometer_ts") val odometerTs: String,
      @SerializedName("odometer_distance_km") val odometerDistanceKm: Int,
      @SerializedName("content_MD5") val contentMD5: String)
}
