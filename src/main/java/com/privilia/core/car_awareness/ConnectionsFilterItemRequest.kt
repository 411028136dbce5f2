/*
 * Gson request item that names one connection by name and uid.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ConnectionsFilterItemRequest(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("uid") val uid: String
)
