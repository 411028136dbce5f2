/*
 * Wraps the JSON campaigns array so it parses into a list.
 */
package com.privilia.repositories.campaigns_repo

import com.google.gson.annotations.SerializedName

data class CampaignDataList(@SerializedName("campaigns")
                            val list: List<CampaignData>)
