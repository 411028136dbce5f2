/*
 * Standard plan that keeps only a private name read from plan_name.
 */
package com.privilia.plan_info.plans

import com.google.gson.annotations.SerializedName

class StandardPlan{
    @SerializedName("plan_name")
    private var name: String = ""
}
