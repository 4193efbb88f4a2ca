package app.shared

import app.model.Player
import app.model.PlayerBadge
import app.model.Position
import app.model.TeamNames

// Returns existingScore + 1.0 + a chemistry bonus between 0 and 0.2. The bonus is built
// from shared nations, close years, players of TeamNames.HISTORICAL_TEAMS nations and
// position or badge combinations.
fun computeTeamScore(squad: List<Player>, existingScore: Double): Double {
    // With fewer than two players there are no pairs, so only the flat 1.0 is added.
    if (squad.size < 2) {
        return existingScore + 1.0
    }
    // Players with a blank nation are left out, so players without a value there never
    // pair with each other. A group of n players gives n·(n-1)/2 pairs, so three players
    // sharing a nation give 3 pairs, worth 0.03.
    val byTeam = squad.filter { !it.nation.isBlank() }.groupBy { it.nation }
    var teamPairs = 0
    for (players in byTeam.values) {
        val size = players.size
        teamPairs += (size - 1) * size / 2
    }
    val teamChem = teamPairs * 0.01

    // Only players with a year > 0 are compared. Every pair within 4 years of each other
    // adds 0.005: years 1990, 1992, 1994 and 2000 give 3 close pairs, worth 0.015.
    val ratings = squad.filter { it.year > 0 }
    val size = ratings.size
    var ratingChem = 0
    for (i in 0 until size) {
        for (j in i + 1 until ratings.size) {
            if (Math.abs(ratings[i].year - ratings[j].year) <= 4) {
                ratingChem++
            }
        }
    }
    val ratingChemPoints = ratingChem * 0.005

    val retiredCount = squad.count { TeamNames.HISTORICAL_TEAMS.contains(it.nation) }
    val retiredPoints = retiredCount * 0.01

    val positions = squad.map { it.primaryPosition }
    val centerCount = positions.count { it == Position.C }
    // Two or more C add 0.015. Three or more C/PF combined add 0.005, a PG together with a
    // C adds 0.015, and two or more PG/SG add 0.015.
    var synergy = if (centerCount >= 2) 0.015 else 0.0
    if (positions.count { it == Position.C || it == Position.PF } >= 3) {
        synergy += 0.005
    }
    val hasPg = positions.any { it == Position.PG }
    val hasCenter = positions.any { it == Position.C }
    if (hasPg && hasCenter) {
        synergy += 0.015
    }
    if (positions.count { it == Position.PG || it == Position.SG } >= 2) {
        synergy += 0.015
    }
    if (squad.count { it.skills.contains(PlayerBadge.SHARPSHOOTER) } >= 2) {
        synergy += 0.01
    }
    if (squad.count { it.skills.contains(PlayerBadge.RIM_PROTECTOR) } >= 2) {
        synergy += 0.01
    }
    val hasPgPlaymaker = squad.any { it.primaryPosition == Position.PG && it.skills.contains(PlayerBadge.PLAYMAKER) }
    val hasHighScoringForward = squad.any { (it.primaryPosition == Position.SF || it.primaryPosition == Position.PF) && it.rating >= 85 }

    // The extra 0.005 needs both a PG with PLAYMAKER and an SF or PF with a rating of at
    // least 85. Example: 0.03 team + 0.015 rating and no synergy gives a bonus of 0.045, so the
    // result is existingScore + 1.045.
    val total = teamChem + ratingChemPoints + retiredPoints +
        (if (hasPgPlaymaker && hasHighScoringForward) synergy + 0.005 else synergy)
    // The chemistry bonus is capped at 0.2.
    return (if (total > 0.2) 0.2 else total) + 1.0 + existingScore
}
