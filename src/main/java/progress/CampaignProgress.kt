package progress

/** Campaign in progress (StatsPageContent variant 1): title parts, a count (badge above 1) and value of target. */
data class CampaignProgress(val name: String, val detail: String, val count: Int, val value: Int, val target: Int)
