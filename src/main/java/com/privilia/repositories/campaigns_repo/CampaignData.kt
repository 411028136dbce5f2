/*
 * One campaign entry from JSON: a required id and type, plus an optional campaign period and an
 * optional notification text with its own start and end times.
 */
package com.privilia.repositories.campaigns_repo

import com.google.gson.annotations.SerializedName
import java.util.Date
import unnamed.CampaignType

data class CampaignData(
    @SerializedName("campaign_id")
    val campaignId: String,
    @SerializedName("campaign_type")
    val campaignType: CampaignType,
    @SerializedName("campaign_start")
    val campaignStart: Date?,
    @SerializedName("campaign_end")
    val campaignEnd: Date?,
    @SerializedName("notif_text")
    val notificationMsg: String?,
    @SerializedName("notif_start_time")
    val notificationStartTime: Date?,
    @SerializedName("notif_end_time")
    val notificationEndTime: Date?
)
