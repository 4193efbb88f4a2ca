package app.serial

/** What a weekly mission pays out; stored by name in weekly_missions.rewardType. */
enum class RewardType { XP, SKIN, COINS }
