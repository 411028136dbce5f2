/*
 * Streak progress for one campaign. Since every parameter has a default, Gson can use the no-arg
 * constructor, so missing keys keep these defaults. message has no SerializedName, so it is read
 * from the key message.
 */
package com.privilia.repositories.campaigns_repo

import com.google.gson.annotations.SerializedName
import unnamed.CampaignType

data class CampaignStreak(
    @SerializedName("campaign_id")
    val campaignId:String = "",
    @SerializedName("campaign_type")
    val campaignType: CampaignType = CampaignType.STREAK,
    @SerializedName("streak_length")
    var streakLength: Int = 0,
    @SerializedName("current_streak")
    var currentStreak: Int = 0,
    @SerializedName("best_streak")
    var bestStreak: Int = 0,
    @SerializedName("success_rate")
    var successRate: Int = 0,
    val message: String? = ""
)
