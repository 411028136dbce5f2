/*
 * Immutable CPU description whose keys match those of CpuSensorDetails: board, platform, cores and
 * ips.
 */
package com.privilia.core.data.sensors.cpu

import com.google.gson.annotations.SerializedName

data class CpuDetails(
        @SerializedName("board") val board: String,
        @SerializedName("platform") val platform: String,
        @SerializedName("cores") val coresCount: Int,
        @SerializedName("ips") val cores: Map<String, Map<String, Integer>>
)
