/*
 * Gson target for an uploaded odometer file. The reading id, file name, url and exp are filled
 * into private fields by reflection, and only the url and reading id can be read from outside.
 */
package com.privilia.odometer

import com.google.gson.annotations.SerializedName

class OdometerUploadData {
  @SerializedName("odometer_reading_id")
  private var odometerReadingId: Int = 0
  @SerializedName("file_name") private var fileName: String? = null
  @SerializedName("url") private var url: String? = null
  @SerializedName("exp") private var exp: Long = 0L

  fun getUrl(): String? = url

  fun getOdometerReadingId(): Int = odometerReadingId

  /**
   * For a null fileName or url, Kotlin's nullable hashCode gives 0, so unset fields hash without
   * error. The same four fields that equals compares are combined in a fixed order with the 31
   * multiplier.
   */
  override fun hashCode(): Int {
    var result = odometerReadingId.hashCode()
    result = 31 * result + fileName.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + exp.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OdometerUploadData) return false

    if (odometerReadingId != other.odometerReadingId) return false
    if (fileName != other.fileName) return false
    if (url != other.url) return false
    if (exp != other.exp) return false

    return true
  }

  override fun toString(): String {
    return "OdometerUploadData(odometerReadingId=$odometerReadingId, fileName=$fileName, url=$url, exp=$exp)"
  }
}
