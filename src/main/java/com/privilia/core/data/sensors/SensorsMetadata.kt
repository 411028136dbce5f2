/*
 * Describes the sensors recorded for a trip as a Gson-serialized object, with a format version,
 * phone data read at construction, a trip id and a nested sensor_details object that holds CPU
 * details under cpu.
 */
package com.privilia.core.data.sensors

import com.google.gson.annotations.SerializedName
import unnamed.AddressUtils
import unnamed.DateUtils

class SensorsMetadata {
    @SerializedName("format_ver")
    private val formatVersion = "1"

    @SerializedName("phone_data")
    private val phoneData: Map<*, *> = AddressUtils.getPhoneData()

    @SerializedName("sensor_details")
    val sensorDetails: SensorDetails = SensorDetails()

    @SerializedName("trip_id")
    var tripId: String? = null

    class SensorDetails {
        @SerializedName("cpu")
        var cpuDetails: CpuSensorDetails? = null
    }

    class CpuSensorDetails {
        @SerializedName("first_sample_time")
        var firstSampleTime: String? = null

        @SerializedName("first_sample_timestamp")
        var firstSampleTimestamp: Long = 0
            set(value) {
                field = value
                firstSampleTime = DateUtils.formatTimestamp(value, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            }

        @SerializedName("platform")
        var platform: String? = null

        @SerializedName("board")
        var board: String? = null

        @SerializedName("cores")
        var coreCount = 0

        @SerializedName("ips")
        var coresData: Map<String, Map<String, Int>> = emptyMap()

        @SerializedName("avg_actual_freq_hz")
        var avgActualFreqHz = 0

        @SerializedName("requested_freq_hz")
        var requestedFreqHz = 0
    }
}
