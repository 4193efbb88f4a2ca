package simulation

import app.model.CourtLine
import app.model.DraftState
import app.model.MatchEvent
import app.model.PlayEvent
import app.model.Player
import app.model.PlayerBadge
import app.model.ShotZone
import app.results.OvertimeResult
import app.results.Playstyle
import app.results.TeamStrength
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random
import settings.DraftSettings

/**
 * The match engine. A match is played as two halves of 24 minutes: each side's points come from
 * an expected score per half plus noise, and a handful of its plays are kept as events (scoring
 * highlights from [simulate] and [settle], other highlights from [events]). The home side is the
 * team whose players are passed in; the other side's events are named "Opponent".
 *
 * Every draw comes from the Random passed in, so the same inputs and seed give the same match.
 */
object MatchEngine {
    const val OPPONENT = "Opponent"

    // Minutes of a half and of an overtime period.
    private const val HALF = 24
    private const val OVERTIME_MINUTES = 5

    /**
     * Attack, tempo ([TeamStrength.midfield]) and defence of the team in [team]'s slots, on the
     * players' rating scale times ratingScale / 100. Each line weighs differently: wings and
     * guards carry the attack, the backcourt sets the tempo, the rim and the paint defend. A player
     * off his listed positions plays 4 points below his rating, and badges add their winBonus to
     * the part of the game they belong to. An empty team rates 40 everywhere.
     */
    fun ratings(team: DraftState, config: DraftSettings): TeamStrength {
        val scale = config.ratingScale / 100.0
        val placed = team.slots.filter { it.player != null }
        if (placed.isEmpty()) {
            return TeamStrength(40.0 * scale, 40.0 * scale, 40.0 * scale)
        }
        var attack = 0.0
        var attackWeight = 0.0
        var pace = 0.0
        var paceWeight = 0.0
        var defence = 0.0
        var defenceWeight = 0.0
        for (slot in placed) {
            val player = slot.player!!
            val rating = player.rating - if (slot.position in player.positions) 0 else 4
            val (a, p, d) = when (slot.position.line) {
                CourtLine.BACKCOURT -> Triple(1.1, 1.4, 0.8)
                CourtLine.WING -> Triple(1.2, 1.0, 1.0)
                CourtLine.PAINT -> Triple(1.0, 0.8, 1.1)
                CourtLine.RIM -> Triple(0.8, 0.6, 1.3)
            }
            attack += rating * a
            attackWeight += a
            pace += rating * p
            paceWeight += p
            defence += rating * d
            defenceWeight += d
        }
        val badges = placed.flatMap { it.player!!.skills }
        val attackBonus = badges.filter { it in ATTACK_BADGES }.sumOf { it.winBonus }
        val paceBonus = badges.filter { it in PACE_BADGES }.sumOf { it.winBonus }
        val defenceBonus = badges.filter { it in DEFENCE_BADGES }.sumOf { it.winBonus }
        return TeamStrength(
            attack / attackWeight * (1.0 + attackBonus) * scale,
            pace / paceWeight * (1.0 + paceBonus) * scale,
            defence / defenceWeight * (1.0 + defenceBonus) * scale,
        )
    }

    /** A side's form on the day: 1.0 on average, spread by config.random, at most three spreads away. */
    fun variance(random: Random, config: DraftSettings): Double {
        val spread = config.random
        return (1.0 + normal(random) * spread).coerceIn(1.0 - 3 * spread, 1.0 + 3 * spread)
    }

    /**
     * Plays both halves. [expectedHome] and [expectedAway] are the points each side is expected to
     * score in a half; in the second half they are multiplied by [secondHalfHome] and
     * [secondHalfAway] (a change of style at halftime). Returns the points of both sides and the
     * scoring highlights, about one for every 8 points, ordered by minute.
     */
    fun simulate(
        expectedHome: Double,
        expectedAway: Double,
        players: List<Player>,
        random: Random,
        config: DraftSettings,
        secondHalfHome: Double,
        secondHalfAway: Double,
    ): Triple<Int, Int, List<MatchEvent>> {
        var home = 0
        var away = 0
        val events = ArrayList<MatchEvent>()
        for (half in 0..1) {
            val first = half * HALF + 1
            val homeHalf = halfPoints(expectedHome * if (half == 0) 1.0 else secondHalfHome, random)
            val awayHalf = halfPoints(expectedAway * if (half == 0) 1.0 else secondHalfAway, random)
            home += homeHalf
            away += awayHalf
            repeat(highlightCount(homeHalf)) {
                events.add(scoringPlay(players, false, first + random.nextInt(HALF), random))
            }
            repeat(highlightCount(awayHalf)) {
                events.add(scoringPlay(players, true, first + random.nextInt(HALF), random))
            }
        }
        return Triple(home, away, events.sortedBy { it.minute })
    }

    /**
     * The last possession of a close game (within 3 points or level). The trailing side, or either
     * side when level, takes a last shot: 42% to go in, 57% for a team with a CLUTCH player; down
     * three it must be a three. If it misses and the game is still within 3, the trailing side
     * fouls and the leader shoots two free throws (75%, 85% with a FREE_THROW player). A game still
     * level afterwards goes to overtime. Wider margins come back unchanged.
     */
    fun settle(
        home: Int,
        away: Int,
        events: List<MatchEvent>,
        players: List<Player>,
        random: Random,
    ): Triple<Int, Int, List<MatchEvent>> {
        if (kotlin.math.abs(home - away) > 3) {
            return Triple(home, away, events)
        }
        var homePoints = home
        var awayPoints = away
        val added = ArrayList<MatchEvent>()
        val clutch = players.any { PlayerBadge.CLUTCH in it.skills }
        val shooterIsOpponent = when {
            home < away -> false
            away < home -> true
            else -> random.nextBoolean()
        }
        val deficit = kotlin.math.abs(home - away)
        val three = deficit == 3 || (deficit == 0 && random.nextDouble() < 0.35)
        val chance = if (!shooterIsOpponent && clutch) 0.57 else 0.42
        val made = random.nextDouble() < chance
        if (made) {
            val shooter = if (shooterIsOpponent) OPPONENT else pickPlayer(players, random) { p ->
                if (PlayerBadge.CLUTCH in p.skills) 3.0 else 1.0
            }
            val type = if (three) PlayEvent.SCORE_3PT else PlayEvent.SCORE_2PT
            added.add(MatchEvent(48, type, shooter, shooterIsOpponent, shotZone(type, shooterIsOpponent)))
            if (shooterIsOpponent) awayPoints += if (three) 3 else 2 else homePoints += if (three) 3 else 2
        } else if (deficit > 0) {
            // The trailing side fouls at once to stop the clock.
            val foulerName = if (shooterIsOpponent) OPPONENT else pickPlayer(players, random) { 1.0 }
            added.add(MatchEvent(48, PlayEvent.FOUL, foulerName, shooterIsOpponent, if (shooterIsOpponent) ShotZone.OPP_HALF else ShotZone.OWN_HALF))
            val leaderIsOpponent = !shooterIsOpponent
            val accuracy = if (!leaderIsOpponent && players.any { PlayerBadge.FREE_THROW in it.skills }) 0.85 else 0.75
            val taker = if (leaderIsOpponent) OPPONENT else pickPlayer(players, random) { p ->
                if (PlayerBadge.FREE_THROW in p.skills) 3.0 else 1.0
            }
            repeat(2) {
                val scored = random.nextDouble() < accuracy
                val type = if (scored) PlayEvent.FREE_THROW_MADE else PlayEvent.FREE_THROW_MISS
                added.add(MatchEvent(48, type, taker, leaderIsOpponent, if (leaderIsOpponent) ShotZone.OWN_PAINT else ShotZone.OPP_PAINT))
                if (scored) {
                    if (leaderIsOpponent) awayPoints++ else homePoints++
                }
            }
        }
        return Triple(homePoints, awayPoints, events + added)
    }

    /**
     * Five-minute periods until one side leads, at most four; a fifth tie is broken by one free
     * throw to the side with the better odds. The home side's expected points per period come from
     * its attack against [opponentStrength] (a rating on the players' scale), the opponent's from
     * [opponentStrength] against the home defence, shaped by [style]. Overtime events carry
     * minute 48.
     */
    fun overtime(
        ratings: TeamStrength,
        opponentStrength: Double,
        players: List<Player>,
        random: Random,
        config: DraftSettings,
        style: Playstyle,
    ): OvertimeResult {
        val toRating = 100.0 / config.ratingScale
        val opponent = opponentStrength.coerceAtLeast(1.0)
        val perPeriod = config.scoreScale * OVERTIME_MINUTES / HALF
        val expectedHome = perPeriod * (ratings.attack * toRating / opponent) * style.atkMod
        val expectedAway = perPeriod * (opponent / (ratings.defence * toRating).coerceAtLeast(1.0)) / style.defMod
        var home = 0
        var away = 0
        var periods = 0
        val events = ArrayList<MatchEvent>()
        while (periods < 4 && home == away) {
            periods++
            val homePeriod = halfPoints(expectedHome, random)
            val awayPeriod = halfPoints(expectedAway, random)
            home += homePeriod
            away += awayPeriod
            if (homePeriod > 0) events.add(scoringPlay(players, false, 48, random))
            if (awayPeriod > 0) events.add(scoringPlay(players, true, 48, random))
        }
        if (home == away) {
            val homeWins = random.nextDouble() < expectedHome / (expectedHome + expectedAway)
            val taker = if (homeWins) pickPlayer(players, random) { 1.0 } else OPPONENT
            events.add(MatchEvent(48, PlayEvent.FREE_THROW_MADE, taker, !homeWins, if (homeWins) ShotZone.OPP_PAINT else ShotZone.OWN_PAINT))
            if (homeWins) home++ else away++
        }
        return OvertimeResult(home, away, events, periods)
    }

    /**
     * [count] highlights that are not baskets, spread over the 48 minutes. Each goes to a side in
     * proportion to its volume; the side's accuracy decides between good plays (assist, offensive
     * rebound, steal, block) and bad ones (turnover, foul, missed free throw). Home highlights name
     * a player suited to the play: bigs block and rebound, guards steal and assist.
     */
    fun events(
        players: List<Player>,
        random: Random,
        volumeHome: Double,
        volumeAway: Double,
        accuracyHome: Double,
        accuracyAway: Double,
        count: Int,
    ): List<MatchEvent> {
        val homeShare = volumeHome / (volumeHome + volumeAway).coerceAtLeast(0.01)
        val result = ArrayList<MatchEvent>()
        repeat(count) {
            val isOpponent = random.nextDouble() >= homeShare
            val accuracy = if (isOpponent) accuracyAway else accuracyHome
            val good = accuracy.coerceIn(0.0, 1.0)
            val bad = 1.0 - good
            val type = weighted(random, listOf(
                PlayEvent.ASSIST to good * 3,
                PlayEvent.OFFENSIVE_REBOUND to good * 2,
                PlayEvent.STEAL to good * 1.5,
                PlayEvent.BLOCK to good * 1.5,
                PlayEvent.TURNOVER to bad * 6,
                PlayEvent.FOUL to bad * 5,
                PlayEvent.FREE_THROW_MISS to bad * 3,
                PlayEvent.FLAGRANT_FOUL to 0.05,
                PlayEvent.INJURY to 0.02,
            ))
            val name = if (isOpponent || players.isEmpty()) OPPONENT else pickPlayer(players, random) { p -> fitFor(type, p) }
            result.add(MatchEvent(1 + random.nextInt(48), type, name, isOpponent || players.isEmpty(), playZone(type, isOpponent)))
        }
        return result
    }

    /**
     * The home player of the match: 2 or 3 points per basket and 1 per free throw in the timeline,
     * plus 1 per assist, steal, block and offensive rebound. Ties are drawn at random; with no home
     * events a random player gets it, and with no players the name is empty.
     */
    fun summary(timeline: List<MatchEvent>, players: List<Player>, random: Random): String {
        if (players.isEmpty()) return ""
        val names = players.map { it.name }.toSet()
        val tally = LinkedHashMap<String, Int>()
        for (event in timeline) {
            if (event.isOpponent || event.playerName !in names) continue
            val value = when (event.type) {
                PlayEvent.SCORE_3PT, PlayEvent.AND_ONE -> 3
                PlayEvent.SCORE_2PT, PlayEvent.FAST_BREAK_SCORE -> 2
                PlayEvent.FREE_THROW_MADE, PlayEvent.ASSIST, PlayEvent.STEAL, PlayEvent.BLOCK,
                PlayEvent.OFFENSIVE_REBOUND -> 1
                else -> 0
            }
            tally[event.playerName] = (tally[event.playerName] ?: 0) + value
        }
        val best = tally.values.maxOrNull() ?: return players[random.nextInt(players.size)].name
        val leaders = tally.filterValues { it == best }.keys.toList()
        return leaders[random.nextInt(leaders.size)]
    }

    private val ATTACK_BADGES = setOf(PlayerBadge.SHARPSHOOTER, PlayerBadge.SLASHER, PlayerBadge.FREE_THROW, PlayerBadge.CLUTCH)
    private val PACE_BADGES = setOf(PlayerBadge.PLAYMAKER, PlayerBadge.LEADER)
    private val DEFENCE_BADGES = setOf(PlayerBadge.RIM_PROTECTOR, PlayerBadge.CAPTAIN, PlayerBadge.LEADER)

    // Roughly normal with mean 0 and spread 1 (three uniforms), bounded by ±3.
    private fun normal(random: Random): Double =
        (random.nextDouble() + random.nextDouble() + random.nextDouble() - 1.5) * 2.0

    // Points of one half or period: the expectation plus noise that grows with it, never below 0.
    private fun halfPoints(expected: Double, random: Random): Int =
        (expected + normal(random) * sqrt(expected.coerceAtLeast(0.0)) * 1.2).roundToInt().coerceAtLeast(0)

    private fun highlightCount(points: Int): Int =
        if (points <= 0) 0 else (points / 8.0).roundToInt().coerceAtLeast(1)

    private fun scoringPlay(players: List<Player>, isOpponent: Boolean, minute: Int, random: Random): MatchEvent {
        val opponentSide = isOpponent || players.isEmpty()
        if (opponentSide) {
            val type = weighted(random, listOf(
                PlayEvent.SCORE_2PT to 5.0,
                PlayEvent.SCORE_3PT to 3.0,
                PlayEvent.FREE_THROW_MADE to 1.0,
                PlayEvent.FAST_BREAK_SCORE to 0.8,
                PlayEvent.AND_ONE to 0.6,
            ))
            return MatchEvent(minute, type, OPPONENT, true, shotZone(type, true))
        }
        val scorer = pickPlayer(players, random) { p ->
            (p.rating - 60).coerceAtLeast(5) * (1.0 + p.skills.filter { it in ATTACK_BADGES }.sumOf { it.winBonus } * 10)
        }
        val player = players.first { it.name == scorer }
        val line = player.primaryPosition.line
        val perimeter = line == CourtLine.BACKCOURT || line == CourtLine.WING
        val type = weighted(random, listOf(
            PlayEvent.SCORE_2PT to 5.0,
            PlayEvent.SCORE_3PT to (if (perimeter) 4.0 else 1.0) + if (PlayerBadge.SHARPSHOOTER in player.skills) 3.0 else 0.0,
            PlayEvent.FREE_THROW_MADE to 1.0 + if (PlayerBadge.FREE_THROW in player.skills) 1.0 else 0.0,
            PlayEvent.FAST_BREAK_SCORE to if (line == CourtLine.BACKCOURT) 1.6 else 0.8,
            PlayEvent.AND_ONE to 0.6 + if (PlayerBadge.SLASHER in player.skills) 1.2 else 0.0,
        ))
        return MatchEvent(minute, type, scorer, false, shotZone(type, false))
    }

    // Own shots land in the opponent's half, the opponent's in ours; threes from outside the paint.
    private fun shotZone(type: PlayEvent, isOpponent: Boolean): ShotZone = when (type) {
        PlayEvent.SCORE_3PT -> if (isOpponent) ShotZone.OWN_HALF else ShotZone.OPP_HALF
        else -> if (isOpponent) ShotZone.OWN_PAINT else ShotZone.OPP_PAINT
    }

    // Attacking plays happen at the far end, defensive ones at the near end, an injury anywhere.
    private fun playZone(type: PlayEvent, isOpponent: Boolean): ShotZone = when (type) {
        PlayEvent.ASSIST, PlayEvent.TURNOVER -> if (isOpponent) ShotZone.OWN_HALF else ShotZone.OPP_HALF
        PlayEvent.OFFENSIVE_REBOUND, PlayEvent.FREE_THROW_MISS -> if (isOpponent) ShotZone.OWN_PAINT else ShotZone.OPP_PAINT
        PlayEvent.BLOCK -> if (isOpponent) ShotZone.OPP_PAINT else ShotZone.OWN_PAINT
        PlayEvent.STEAL, PlayEvent.FOUL, PlayEvent.FLAGRANT_FOUL -> if (isOpponent) ShotZone.OPP_HALF else ShotZone.OWN_HALF
        else -> ShotZone.MIDCOURT
    }

    private fun fitFor(type: PlayEvent, player: Player): Double {
        val line = player.primaryPosition.line
        val big = line == CourtLine.RIM || line == CourtLine.PAINT
        return when (type) {
            PlayEvent.BLOCK -> (if (big) 3.0 else 0.5) + if (PlayerBadge.RIM_PROTECTOR in player.skills) 3.0 else 0.0
            PlayEvent.OFFENSIVE_REBOUND -> if (big) 3.0 else 0.7
            PlayEvent.ASSIST -> (if (line == CourtLine.BACKCOURT) 3.0 else 1.0) + if (PlayerBadge.PLAYMAKER in player.skills) 3.0 else 0.0
            PlayEvent.STEAL -> if (big) 0.7 else 2.0
            else -> 1.0
        }
    }

    // A player's name drawn in proportion to weight; the first player when every weight is 0.
    private fun pickPlayer(players: List<Player>, random: Random, weight: (Player) -> Double): String {
        if (players.isEmpty()) return OPPONENT
        return weighted(random, players.map { it to weight(it) }).name
    }

    private fun <T> weighted(random: Random, options: List<Pair<T, Double>>): T {
        val total = options.sumOf { it.second.coerceAtLeast(0.0) }
        if (total <= 0.0) return options.first().first
        var roll = random.nextDouble() * total
        for ((option, weight) in options) {
            roll -= weight.coerceAtLeast(0.0)
            if (roll < 0) return option
        }
        return options.last().first
    }
}
