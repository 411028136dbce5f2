/*
 * Pay-as-you-drive plan details: the plan name, the user's status, an optional next odometer
 * submission date and the submission type.
 */
package com.privilia.plan_info.plans

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PAYDPlan(
    @SerializedName("plan_name")

    val name: String,
    @SerializedName("user_status")
    val userStatus:Status,
    @SerializedName("odometer_next_submission_date")
    val odometerNextSubmission: Date?,
    @SerializedName("submission_type")
    val submissionType: SubmissionType
)
