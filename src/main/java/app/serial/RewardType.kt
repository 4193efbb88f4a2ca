package app.serial

/**
 * What a weekly mission pays out; stored by name in weekly_missions.rewardType. The mission card
 * picks its reward text by ordinal (0 coins, 1 skin, 2 XP), so keep this order.
 */
enum class RewardType { COINS, SKIN, XP }
