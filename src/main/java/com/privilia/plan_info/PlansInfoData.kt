/*
 * Holds the optional standard and pay-as-you-drive plans read from JSON; hasPlans is true when at
 * least one is present.
 */
package com.privilia.plan_info

import com.privilia.plan_info.plans.PAYDPlan
import com.privilia.plan_info.plans.StandardPlan
import com.google.gson.annotations.SerializedName

data class PlansInfoData(
    @SerializedName("plan_standard")
    private val defaultPlan: StandardPlan? = null,
    @SerializedName("plan_payd")
    val paydPlan: PAYDPlan? = null){

    fun hasPlans(): Boolean = defaultPlan != null || paydPlan != null
}
