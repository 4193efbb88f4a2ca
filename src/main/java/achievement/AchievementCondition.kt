package achievement

/** What a player's career stats must reach for a formation to unlock (see AchievementCatalog). */
abstract class AchievementCondition
