/*
 * Maps the JSON values first_login and periodically to submission types.
 */
package com.privilia.plan_info.plans

import com.google.gson.annotations.SerializedName

enum class SubmissionType {

    @SerializedName("first_login")
    FIRST_LOGIN,
    @SerializedName("periodically")
    PERIODICALLY
}
