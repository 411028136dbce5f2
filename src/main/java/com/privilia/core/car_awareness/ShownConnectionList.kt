/*
 * Holds the shown-connection counters under shownConnList; the list defaults to null, not empty.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ShownConnectionList (
    @field:SerializedName("shownConnList") val shownConnList: ArrayList<ShownConnectionItem>? = null
)
