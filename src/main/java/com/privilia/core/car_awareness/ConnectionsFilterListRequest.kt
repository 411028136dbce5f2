/*
 * Request body that wraps the filter items under the JSON key data.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class ConnectionsFilterListRequest(
    @field:SerializedName("data") val list: ArrayList<ConnectionsFilterItemRequest>
)
