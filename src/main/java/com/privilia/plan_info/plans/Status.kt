/*
 * Maps the JSON values active and suspended to plan user statuses.
 */
package com.privilia.plan_info.plans

import com.google.gson.annotations.SerializedName

enum class Status{
    @SerializedName("active")
    ACTIVE,
    @SerializedName("suspended")
    SUSPENDED
}
