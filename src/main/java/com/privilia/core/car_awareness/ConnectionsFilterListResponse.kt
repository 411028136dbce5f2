/*
 * Response items under the key data; the Kotlin default is an empty list.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ConnectionsFilterListResponse (
    @field:SerializedName("data") val list: List<ConnectionsFilterItemResponse> = emptyList()
)
