package app.model

data class WeeklyMission(
    val id: String,
    val title: String,
    val target: Int,
    val reward: MissionReward,
    val type: AchievementType
) {
    // The description is fixed: it takes part in hashCode and toString but never in equals.
    override fun hashCode(): Int {
        // The extra term is constant, so equal missions still produce equal hashes.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + 2119080985
        result = result * 31 + target.hashCode()
        result = result * 31 + reward.hashCode()
        return result * 31 + type.hashCode()
    }

    override fun toString(): String =
        "WeeklyMission(id=$id, title=$title, description=Complete before Monday reset, target=$target, reward=$reward, type=$type)"
}
