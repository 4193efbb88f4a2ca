package app.model

/**
 * A trainer perk: four tiers in each coach branch. Above tier 1 a perk needs the one below it in
 * its branch (PerkUnlocks); stored by name in trainer_perks.
 */
enum class Perk(val branch: CoachStyle, val tier: Int) {
    SCOUT_1(CoachStyle.SCOUT, 1),
    SCOUT_2(CoachStyle.SCOUT, 2),
    SCOUT_3(CoachStyle.SCOUT, 3),
    SCOUT_4(CoachStyle.SCOUT, 4),
    TACTICIAN_1(CoachStyle.TACTICIAN, 1),
    TACTICIAN_2(CoachStyle.TACTICIAN, 2),
    TACTICIAN_3(CoachStyle.TACTICIAN, 3),
    TACTICIAN_4(CoachStyle.TACTICIAN, 4),
    MOTIVATOR_1(CoachStyle.MOTIVATOR, 1),
    MOTIVATOR_2(CoachStyle.MOTIVATOR, 2),
    MOTIVATOR_3(CoachStyle.MOTIVATOR, 3),
    MOTIVATOR_4(CoachStyle.MOTIVATOR, 4),
}
