/*
 * Gives Gson the full List<CampaignStreak> type that erasure would otherwise lose.
 */
package unnamed

import com.privilia.repositories.campaigns_repo.CampaignStreak
import com.google.gson.reflect.TypeToken

class CampaignStreakListTypeToken : TypeToken<List<CampaignStreak>>()
