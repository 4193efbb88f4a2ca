package app.results

import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.MatchEvent
import app.model.Player
import app.model.SortComparator
import app.model.Strategy
import app.model.TeamLists
import app.shared.computeTeamScore
import kotlin.math.roundToInt
import kotlin.random.Random
import settings.DraftSettings
import shared.Profile
import shared.Profiles
import simulation.MatchEngine

// Name of the user's team in a league table (the match cards say "You" too).
private const val OWN_TEAM = "You"

// Stages of a campaign: three group games (stages 1-3), then these knockout rounds (4-7).
private val KNOCKOUT_ROUNDS = listOf("Round of 16", "Quarter-final", "Semi-final", "Final")

private const val GROUP_GAMES = 3

/**
 * Plays one campaign of [league] with the drafted team: a group of four in which every team meets
 * the other three once, then, for the top two, knockout rounds from the last sixteen to the final;
 * the campaign ends at the first knockout defeat. The same draft, effects and seed always give the
 * same result.
 *
 * The team's strength comes from its players (MatchEngine.ratings: ratings, positions, badges),
 * lifted by half of its team score (chemistry plus effects.teamScoreBonus). Opponents are rated
 * around effects.opponentRating (tier and title streak), stronger in the bigger leagues, +15% in
 * the Golden Tournament, and a little stronger in each knockout round. The draft's style shapes
 * both scores, and its halftime style, when set, replaces it after the break.
 *
 * The domestic leagues (NBA, Liga ACB, LBA, Betclic Élite, BBL, PLK) report their group as a league
 * table; the NBA playoffs use NBA names and the national-team tournaments use countries.
 */
fun simulateTournament(draft: DraftState, effects: DraftSettings, seed: Long, league: League): CampaignResult {
    val random = Random(seed)
    val players = draft.slots.mapNotNull { it.player }
    val base = MatchEngine.ratings(draft, effects)
    // Only half the team score counts here: a full chemistry bonus of 0.2 makes the team 10% better.
    val lift = 1.0 + (computeTeamScore(players, effects.teamScoreBonus) - 1.0) / 2.0
    val strength = TeamStrength(base.attack * lift, base.midfield * lift, base.defence * lift)
    val firstHalf = playstyleOf(draft.style)
    val secondHalf = draft.halftimeStyle?.let { playstyleOf(it) } ?: firstHalf
    val golden = if (draft.challengeMode == GameMode.GOLDEN_TOURNAMENT) 1.15 else 1.0
    val fieldRating = effects.opponentRating * leagueFactor(league) * golden

    // Seven different opponents at most: three in the group, one per knockout round.
    val names = opponentNames(league).shuffled(random).take(GROUP_GAMES + KNOCKOUT_ROUNDS.size)
    val groupRatings = names.take(GROUP_GAMES).map { fieldRating * (0.93 + random.nextDouble() * 0.08) }

    val matches = ArrayList<MatchResult>()
    for (i in 0 until GROUP_GAMES) {
        matches.add(playMatch(i + 1, names[i], groupRatings[i], draft, players, strength, effects, firstHalf, secondHalf, random))
    }

    // The other group games, so the table is complete.
    val table = LinkedHashMap<String, LeagueStanding>()
    table[OWN_TEAM] = LeagueStanding(OWN_TEAM, 0, 0, 0, 0, 0, 0)
    for (name in names.take(GROUP_GAMES)) table[name] = LeagueStanding(name, 0, 0, 0, 0, 0, 0)
    for (match in matches) {
        record(table, OWN_TEAM, match.pointsFor, match.pointsAgainst)
        record(table, match.opponentName, match.pointsAgainst, match.pointsFor)
    }
    for (a in 0 until GROUP_GAMES) {
        for (b in a + 1 until GROUP_GAMES) {
            val (pointsA, pointsB) = quickGame(groupRatings[a], groupRatings[b], random)
            record(table, names[a], pointsA, pointsB)
            record(table, names[b], pointsB, pointsA)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val byWins = SortComparator(1) as Comparator<LeagueStanding>
    val standings = table.values.sortedWith(
        byWins.thenByDescending { it.pointsFor - it.pointsAgainst }.thenByDescending { it.pointsFor }
    )

    val bracket = ArrayList<String>()
    var champion = false
    if (standings.indexOfFirst { it.team == OWN_TEAM } < 2) {
        for ((round, label) in KNOCKOUT_ROUNDS.withIndex()) {
            val name = names[GROUP_GAMES + round]
            val rating = fieldRating * (1.0 + 0.01 * round) * (0.97 + random.nextDouble() * 0.06)
            val match = playMatch(GROUP_GAMES + round + 1, name, rating, draft, players, strength, effects, firstHalf, secondHalf, random)
            matches.add(match)
            bracket.add("$label: $name")
            if (match.outcome != MatchOutcome.WIN) break
            if (round == KNOCKOUT_ROUNDS.lastIndex) champion = true
        }
    }

    val groupWins = matches.take(GROUP_GAMES).count { it.outcome == MatchOutcome.WIN }
    // The campaign's best player is the one named player of the match most often; ties go to the
    // earlier award.
    val awards = matches.map { it.mvpName }.filter { it.isNotEmpty() }
    val motm = awards.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: ""
    return CampaignResult(
        matches = matches,
        stagesWon = matches.count { it.outcome == MatchOutcome.WIN },
        totalScored = matches.sumOf { it.pointsFor },
        totalConceded = matches.sumOf { it.pointsAgainst },
        champion = champion,
        // A perfect run wins the title with every game won by 8 points or more.
        perfectRun = champion && matches.all { it.pointsFor - it.pointsAgainst >= 8 },
        groupPoints = groupWins * 2,
        leagueTable = if (isDomestic(league)) standings else emptyList(),
        motm = motm,
        knockoutBracket = bracket,
    )
}

// The engine's style for a draft style: Lockdown packs the paint, Run and Gun plays up-tempo.
private fun playstyleOf(style: Strategy): Playstyle = when (style) {
    Strategy.Lockdown -> Playstyle.PACK_THE_PAINT
    Strategy.Defensive -> Playstyle.DEFENSIVE
    Strategy.Balanced -> Playstyle.BALANCED
    Strategy.RunAndGun -> Playstyle.UPTEMPO
}

private fun playMatch(
    stage: Int,
    opponentName: String,
    opponentRating: Double,
    draft: DraftState,
    players: List<Player>,
    own: TeamStrength,
    config: DraftSettings,
    firstHalf: Playstyle,
    secondHalf: Playstyle,
    random: Random,
): MatchResult {
    val scaled = opponentRating * config.ratingScale / 100.0
    val opponent = TeamStrength(scaled, scaled, scaled)
    val ownForm = MatchEngine.variance(random, config)
    val opponentForm = MatchEngine.variance(random, config)
    // The same expectation as a single match (simulateMatch): attack over defence times
    // scoreScale, times the tempo ratio and the form; here also the style, and the team's own
    // scoring factor. Both are kept within 26..54 points a half.
    val ownExpected = (own.attack / opponent.defence.coerceAtLeast(1.0) * config.scoreScale *
        (own.midfield / opponent.midfield.coerceAtLeast(1.0)).coerceIn(0.5, 2.0) * ownForm *
        firstHalf.atkMod * config.scoringFactor).coerceIn(26.0, 54.0)
    val opponentExpected = (opponent.attack / own.defence.coerceAtLeast(1.0) * config.scoreScale *
        (opponent.midfield / own.midfield.coerceAtLeast(1.0)).coerceIn(0.5, 2.0) * opponentForm /
        firstHalf.defMod).coerceIn(26.0, 54.0)
    val played = MatchEngine.simulate(
        ownExpected, opponentExpected, players, random, config,
        secondHalf.atkMod / firstHalf.atkMod, firstHalf.defMod / secondHalf.defMod,
    )
    val settled = MatchEngine.settle(played.first, played.second, played.third, players, random)
    var pointsFor = settled.first
    var pointsAgainst = settled.second
    var events: List<MatchEvent> = settled.third
    var periods = 0
    if (pointsFor == pointsAgainst) {
        val overtime = MatchEngine.overtime(own, opponentRating, players, random, config, secondHalf)
        pointsFor += overtime.pointsFor
        pointsAgainst += overtime.pointsAgainst
        @Suppress("UNCHECKED_CAST")
        events = events + (overtime.events as List<MatchEvent>)
        periods = overtime.periods
    }
    val ownProfile = Profiles.profileOf(players)
    val opponentProfile = Profile(opponentRating / 100.0, opponentRating / 100.0)
    val highlights = MatchEngine.events(
        players, random, ownProfile.volume, opponentProfile.volume,
        ownProfile.accuracy, opponentProfile.accuracy, config.eventCount,
    )
    @Suppress("UNCHECKED_CAST")
    val timeline = (events + highlights).sortedWith(SortComparator(2) as Comparator<MatchEvent>)
    return MatchResult(
        stage = stage,
        pointsFor = pointsFor,
        pointsAgainst = pointsAgainst,
        outcome = when {
            pointsFor > pointsAgainst -> MatchOutcome.WIN
            pointsFor < pointsAgainst -> MatchOutcome.LOSS
            else -> MatchOutcome.DRAW
        },
        opponentName = opponentName,
        // The opponent's strength as a share of a perfect 100 rating.
        difficulty = (opponentRating / 100.0).coerceIn(0.5, 0.99),
        events = timeline,
        mvpName = MatchEngine.summary(timeline, players, random),
        wentToOvertime = periods > 0,
        otPeriods = periods,
    )
}

// A game between two other teams: about 90 points each, moved by their rating ratio; a tie is
// settled by a few overtime points for one of them.
private fun quickGame(ratingA: Double, ratingB: Double, random: Random): Pair<Int, Int> {
    fun points(ratio: Double) = (90.0 * ratio + (random.nextDouble() - 0.5) * 30.0).roundToInt()
    var a = points(ratingA / ratingB)
    var b = points(ratingB / ratingA)
    if (a == b) {
        if (random.nextBoolean()) a += 1 + random.nextInt(6) else b += 1 + random.nextInt(6)
    }
    return a to b
}

private fun record(table: MutableMap<String, LeagueStanding>, team: String, scored: Int, conceded: Int) {
    val row = table.getValue(team)
    table[team] = row.copy(
        played = row.played + 1,
        won = row.won + if (scored > conceded) 1 else 0,
        drawn = row.drawn + if (scored == conceded) 1 else 0,
        lost = row.lost + if (scored < conceded) 1 else 0,
        pointsFor = row.pointsFor + scored,
        pointsAgainst = row.pointsAgainst + conceded,
    )
}

private fun isDomestic(league: League): Boolean = when (league) {
    League.NBA, League.LIGA_ACB, League.LBA, League.BETCLIC_ELITE, League.BBL, League.PLK -> true
    League.OLYMPICS, League.NBA_PLAYOFFS, League.EUROBASKET -> false
}

private fun opponentNames(league: League): List<String> = when (league) {
    League.NBA, League.NBA_PLAYOFFS -> TeamLists.nbaTeams
    League.LIGA_ACB -> TeamLists.liga_ACB_Teams
    League.LBA -> TeamLists.lbaTeams
    League.BETCLIC_ELITE -> TeamLists.proATeams
    League.BBL -> TeamLists.bundesligaTeams
    League.PLK -> TeamLists.plkTeams
    League.OLYMPICS, League.EUROBASKET -> TeamLists.countries
}

// How strong a league's field is against the Olympic field (1.0).
private fun leagueFactor(league: League): Double = when (league) {
    League.NBA_PLAYOFFS -> 1.04
    League.NBA -> 1.02
    League.OLYMPICS -> 1.0
    League.EUROBASKET -> 0.99
    League.LIGA_ACB -> 0.98
    League.LBA -> 0.96
    League.BETCLIC_ELITE, League.BBL -> 0.95
    League.PLK -> 0.93
}
