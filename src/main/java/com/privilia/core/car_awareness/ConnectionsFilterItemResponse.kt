/*
 * Gson response item for one connection; is_bt_car arrives as a String, not a Boolean, and is kept
 * as one.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ConnectionsFilterItemResponse (
    @field:SerializedName("name") var name: String,
    @field:SerializedName("uid") var uid: String,
    @field:SerializedName("is_bt_car") var isCar: String
)
