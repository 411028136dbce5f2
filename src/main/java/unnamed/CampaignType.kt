package unnamed

/**
 * Kind of a driver's campaign, as the API's "campaign_type" names it. Gson maps the JSON string
 * to the constant of the same name.
 */
enum class CampaignType {
    STREAK
}
