/*
 * Type token for a List of CampaignData, for Gson deserialization.
 */
package unnamed

import com.privilia.repositories.campaigns_repo.CampaignData
import com.google.gson.reflect.TypeToken

class CampaignDataListType : TypeToken<List<CampaignData>>()
