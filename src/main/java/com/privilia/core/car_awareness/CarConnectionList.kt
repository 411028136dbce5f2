package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor. A missing "data" gives an
 * empty list, but an explicit null stays null.
 */
data class CarConnectionList (
    @field:SerializedName("data") val list: List<CarConnectionItem> = arrayListOf()
) {
    /** The stored connections, as the trip recorder reads them. */
    val connections: List<CarConnectionItem> get() = list
}
