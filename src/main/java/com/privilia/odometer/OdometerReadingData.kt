/*
 * Holds one odometer reading plus a local flag telling whether it has been synced. Equality,
 * hashing and the text form use only vehicle id, timestamp and distance, so the flag can change
 * without changing equality.
 */
package com.privilia.odometer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class OdometerReadingData(
    @SerializedName("vehicle_id") val vehicleId: String,
    @SerializedName("odometer_ts") val odometerTs: Date,
    @SerializedName("odometer_distance_km") val odometerDistanceKm: Int,
) {
  @Expose private var synced = false

  fun markSynced() {
    synced = true
  }

  fun isSynced(): Boolean {
    return this.synced
  }

  override fun toString(): String =
      "OdometerReadingData(vehicleId=$vehicleId, odometerTs=$odometerTs, odometerDistanceKm=$odometerDistanceKm)"

  /**
   * Readings with the same id, time and km are equal even if only one is synced, so they collapse
   * to one entry in a set.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OdometerReadingData) return false

    if (vehicleId != other.vehicleId) return false
    if (odometerTs != other.odometerTs) return false
    if (odometerDistanceKm != other.odometerDistanceKm) return false

    return true
  }

  override fun hashCode(): Int {
    var result = vehicleId.hashCode()
    result = 31 * result + odometerTs.hashCode()
    result = 31 * result + odometerDistanceKm.hashCode()
    return result
  }
}
