/*
 * Counts how often a connection, keyed by uid, was shown; a new entry starts at 1.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ShownConnectionItem (
   @field:SerializedName("uid") val uid: String,
   @field:SerializedName("shownCount") var shownCount: Int = 1
)
