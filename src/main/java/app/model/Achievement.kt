/*
 * Defines the fixed catalogue of achievements, each pairing a display title, a description, an
 * icon name and the Reward it grants. Rewards are built from several Reward subclasses that take a
 * name string or an amount, such as coins, rerolls or cosmetic unlocks. Declaration order sets
 * each constant's ordinal and the order of entries, so appending new constants at the end keeps
 * existing ordinals stable.
 */
package app.model

/**
 * The reward defaults to NoReward, though every constant below passes one explicitly; icon and the
 * unlock names are plain strings that nothing in this enum checks against existing resources.
 */
enum class Achievement(val title: String, val description: String, val icon: String,
                       val reward: Reward = NoReward) {
    // Win milestones
    FIRST_WIN("First Bucket", "Win your first campaign", "ic_trophy", CoinsReward(200)),
    /**
     * Thresholds in the descriptions, such as 7 stages here or 1000 points below, are display text
     * only; the enum holds no numeric criteria to evaluate.
     */
    DREAM_16("The Perfect Run", "Go undefeated through all 7 stages", "ic_star", SkinUnlock("CHAMPIONSHIP_FLOOR")),
    FIVE_WINS("Consistent", "Win 5 campaigns", "ic_flame", SkinUnlock("RETRO_PIXEL")),
    TEN_WINS("Veteran", "Win 10 campaigns", "ic_shield", SkinUnlock("NIGHT_LIGHTS")),
    TWENTY_FIVE_WINS("Commander", "Win 25 campaigns", "ic_shield", CardFrameUnlock("GOLD")),
    FIFTY_WINS("General Manager", "Win 50 campaigns", "ic_trophy", ScoreAnimationUnlock("NORTHERN_LIGHTS")),
    /**
     * The count-based win rewards escalate from coins at 1 win to a theme at 100; DREAM_16 sits
     * among them but is a run condition, not a count.
     */
    HUNDRED_WINS("Immortal", "Win 100 campaigns", "ic_star", ThemeUnlock("CHAMPIONSHIP_GOLD")),

    // Score milestones
    BUCKET_MACHINE("Bucket Machine", "Score 1000 total points", "ic_boot", ScoreAnimationUnlock("FIREWORKS")),
    HALL_OF_FAMER("Hall of Famer", "Score 5000 total points", "ic_boot", ThemeUnlock("FIRE")),

    // Skill & challenge
    BLOWOUT_WIN("Blowout", "Score 130+ points in a single game", "ic_star", ScoreAnimationUnlock("EARTHQUAKE")),
    ALLSTAR_WIN("All-Star", "Win on AllStar difficulty", "ic_shield", ScoreAnimationUnlock("NEON_FLASH")),
    UNDERDOG("Giant Killer", "Win on Legend difficulty", "ic_boot", CardFrameUnlock("HOLOGRAPHIC")),
    /**
     * Combines UNDERDOG's Legend difficulty with LOCKDOWN's under-90 condition, yet grants its own
     * reward separate from both.
     */
    LEGEND_LOCKDOWN(
        "Fortress",
        "Win on Legend holding every opponent under 90 points",
        "ic_glove",
        CardFrameUnlock("DIAMOND")
    ),
    FULL_CHEMISTRY("Perfect Bond", "Reach max chemistry (15%)", "ic_chemistry", CoinsReward(500)),

    // Strategic
    ALL_FORMATIONS("Tactician", "Win with 4 different lineups", "ic_info", SkinUnlock("DESERT")),
    HIGH_RATED_FIVE("All-Stars", "Build a starting five with average rating 90+", "ic_star", CoinsReward(300)),

    // Collection
    LEGEND_COLLECTOR("Legend Hunter", "Collect 5 legends in the album", "ic_crest", CoinsReward(250)),
    TEN_LEGENDS("Hall of Legends", "Collect 10 legends in the album", "ic_crest", CardFrameUnlock("SILVER")),
    FIFTEEN_LEGENDS(
        "Legend Completionist",
        "Collect 15 legends in the album",
        "ic_star",
        ThemeUnlock("MIDNIGHT")
    ),

    // Tournament variety
    ALL_TOURNAMENTS("Globe Trotter", "Win every tournament type", "ic_trophy", Rerolls(3)),
    /**
     * Olympics wins are described separately from total wins, in line with the separate
     * olympicsWinCount field in PlayerStats.
     */
    GOLD_MEDALIST("Gold Medalist", "Win 10 Olympics campaigns", "ic_trophy", CoinsReward(500)),

    // Tactical achievements
    LOCKDOWN(
        "Lockdown",
        "Win a campaign holding every opponent under 90 points",
        "ic_glove",
        SkinUnlock("SNOW")
    ),
    THREE_DREAMS(
        "Hat-trick of Perfection",
        "Achieve 3 perfect 16-0 runs",
        "ic_star",
        CoinsReward(750)
    ),
    FIVE_LOCKDOWNS(
        "Brick Wall",
        "Win 5 campaigns with a Lockdown",
        "ic_glove",
        ThemeUnlock("ICE")
    ),
    SPEED_DEMON(
        "Speed Run",
        "Complete a campaign in under 5 minutes",
        "ic_timer",
        SkinUnlock("NEON")
    ),

    // ── Coach level milestones ────────────────────────────────────────────────
    LEVEL_TEN("Rising Star",   "Reach coach level 10",              "ic_trophy", CoinsReward(300)),
    /**
     * Rerolls takes a count; this grants 5, the largest reroll amount in the enum.
     */
    LEVEL_TWENTY("Grandmaster", "Reach coach level 20 (max)",       "ic_star",   Rerolls(5)),

    // ── Style & tactical ──────────────────────────────────────────────────────
    COMEBACK_KING("Comeback King",      "Win a campaign after losing a group-stage game", "ic_flame", CoinsReward(150)),
    /**
     * The text names three styles, while stylesWonWith in PlayerStats stores style names as plain
     * strings.
     */
    ALL_STYLES("Style Master",          "Win with all 3 styles (Defensive/Balanced/RunAndGun)", "ic_info", Rerolls(2)),

    // ── Prediction mode ───────────────────────────────────────────────────────
    PRED_FIRST_WIN("Fortune Teller",     "Win your first Predictions campaign",          "ic_star",  CoinsReward(100)),
    PRED_DOUBLE_CAPITAL("Double or Nothing","Double your starting capital in Predictions","ic_star",CoinsReward(200)),
    PRED_5X_CAPITAL("High Roller",       "Reach 5000+ capital in Predictions",           "ic_star",  CardFrameUnlock("RETRO")),
    PRED_10X_CAPITAL("Tycoon",           "Reach 10000+ capital in Predictions",          "ic_star",  ScoreAnimationUnlock("CONFETTI")),
    PRED_COMBO_WIN("Combo Master",       "Win a combo bet in Predictions",               "ic_star",  CoinsReward(150)),
    PRED_5_STREAK("Hot Streak",          "Win 5 bets in a row in Predictions",           "ic_flame", CoinsReward(250)),
    PRED_PERFECT_MATCH("Oracle",         "Win all bets in a single Predictions game",    "ic_star",  Rerolls(2)),
    /**
     * Prediction-mode entries share the PRED_ prefix, and this one grants the same DESERT skin
     * name as ALL_FORMATIONS.
     */
    PRED_CHAMPION("Tournament Prophet",  "Win the tournament in Predictions mode",       "ic_trophy",SkinUnlock("DESERT")),
}
