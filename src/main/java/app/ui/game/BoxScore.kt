package app.ui.game

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.MatchEvent
import app.model.PlayEvent
import app.model.ShotZone
import app.results.MatchResult

/** Team totals of one match, this side first. */
data class TeamTotals(
    val points: Int = 0,
    val opponentPoints: Int = 0,
    val threes: Int = 0,
    val opponentThrees: Int = 0,
    val freeThrows: Int = 0,
    val opponentFreeThrows: Int = 0,
    val assists: Int = 0,
    val opponentAssists: Int = 0,
    val steals: Int = 0,
    val opponentSteals: Int = 0,
    val blocks: Int = 0,
    val opponentBlocks: Int = 0,
    val turnovers: Int = 0,
    val opponentTurnovers: Int = 0,
)

/** One player's line: points, assists and defensive plays, from the match events. */
data class PlayerLine(val name: String, val opponent: Boolean, val points: Int, val assists: Int, val stops: Int)

/** A box score built from a match's play-by-play. */
data class BoxScore(
    /** Points per quarter (a fifth entry holds overtime), this side and the opponent. */
    val quarters: List<Pair<Int, Int>>,
    val totals: TeamTotals,
    val players: List<PlayerLine>,
    /** Made shots: zone and whether the opponent scored it. */
    val shots: List<Pair<ShotZone, Boolean>>,
) {
    companion object {
        private fun points(event: MatchEvent): Int = when (event.type) {
            PlayEvent.SCORE_2PT -> 2
            PlayEvent.SCORE_3PT -> 3
            PlayEvent.FREE_THROW_MADE -> 1
            else -> 0
        }

        /** Splits [total] in proportion to [weights] (largest remainder first), so the parts add up to it. */
        private fun split(total: Int, weights: List<Int>): List<Int> {
            val sum = weights.sum()
            val exact = weights.map { total.toDouble() * it / sum }
            val parts = exact.map { it.toInt() }.toMutableList()
            exact.indices.sortedByDescending { exact[it] - parts[it] }.take(total - parts.sum()).forEach { parts[it]++ }
            return parts
        }

        /**
         * Builds the box score of [match]. The header is the final score. The highlight events carry
         * only part of the scoring, so each side's regulation points are split over the four
         * quarters in proportion to its highlight points per 12 minutes (plus one, so a quiet quarter
         * still scores). After overtime the regulation ended level: the overtime column holds the
         * rest, the lower side's share following the extra periods' length (5 minutes each).
         */
        fun from(match: MatchResult): BoxScore {
            val events = match.events
            val level = if (match.wentToOvertime) {
                minOf(match.pointsFor, match.pointsAgainst) * 48 / (48 + 5 * match.otPeriods.coerceAtLeast(1))
            } else 0
            fun regulation(opponent: Boolean): List<Int> {
                val weights = (0..3).map { quarter ->
                    1 + events.filter { it.isOpponent == opponent && (it.minute - 1).coerceIn(0, 47) / 12 == quarter }.sumOf { points(it) }
                }
                val total = if (match.wentToOvertime) level else if (opponent) match.pointsAgainst else match.pointsFor
                return split(total, weights)
            }
            val own = regulation(false)
            val other = regulation(true)
            val quarters = (0..3).map { own[it] to other[it] } +
                if (match.wentToOvertime) listOf(match.pointsFor - level to match.pointsAgainst - level) else emptyList()
            fun count(type: PlayEvent, opponent: Boolean) = events.count { it.type == type && it.isOpponent == opponent }
            val totals = TeamTotals(
                points = match.pointsFor,
                opponentPoints = match.pointsAgainst,
                threes = count(PlayEvent.SCORE_3PT, false),
                opponentThrees = count(PlayEvent.SCORE_3PT, true),
                freeThrows = count(PlayEvent.FREE_THROW_MADE, false),
                opponentFreeThrows = count(PlayEvent.FREE_THROW_MADE, true),
                assists = count(PlayEvent.ASSIST, false),
                opponentAssists = count(PlayEvent.ASSIST, true),
                steals = count(PlayEvent.STEAL, false),
                opponentSteals = count(PlayEvent.STEAL, true),
                blocks = count(PlayEvent.BLOCK, false),
                opponentBlocks = count(PlayEvent.BLOCK, true),
                turnovers = count(PlayEvent.TURNOVER, false),
                opponentTurnovers = count(PlayEvent.TURNOVER, true),
            )
            val players = events.groupBy { it.playerName to it.isOpponent }.map { (key, list) ->
                PlayerLine(
                    name = key.first,
                    opponent = key.second,
                    points = list.sumOf { points(it) },
                    assists = list.count { it.type == PlayEvent.ASSIST },
                    stops = list.count { it.type == PlayEvent.STEAL || it.type == PlayEvent.BLOCK },
                )
            }.filter { it.name.isNotEmpty() }.sortedByDescending { it.points }
            val shots = events.filter { points(it) >= 2 }.map { it.zone to it.isOpponent }
            return BoxScore(quarters, totals, players, shots)
        }
    }
}

/** The parts of the co-op result's box score. A null box score (not built yet) shows nothing. */
object BoxScoreViews {
    @Composable
    fun header(box: BoxScore?, home: String, away: String, modifier: Modifier?) {
        if (box == null) return
        Text(
            "$home ${box.totals.points} - ${box.totals.opponentPoints} $away",
            modifier = modifier ?: Modifier,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    @Composable
    fun quarters(box: BoxScore?, home: String, away: String, modifier: Modifier?) {
        if (box == null) return
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            val labels = box.quarters.indices.map { if (it < 4) "Q${it + 1}" else "OT" }
            StatLine("", labels)
            StatLine(home, box.quarters.map { "${it.first}" })
            StatLine(away, box.quarters.map { "${it.second}" })
        }
    }

    @Composable
    fun totals(totals: TeamTotals, modifier: Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            StatLine("3PT", listOf("${totals.threes}", "${totals.opponentThrees}"))
            StatLine("FT", listOf("${totals.freeThrows}", "${totals.opponentFreeThrows}"))
            StatLine("AST", listOf("${totals.assists}", "${totals.opponentAssists}"))
            StatLine("STL", listOf("${totals.steals}", "${totals.opponentSteals}"))
            StatLine("BLK", listOf("${totals.blocks}", "${totals.opponentBlocks}"))
            StatLine("TO", listOf("${totals.turnovers}", "${totals.opponentTurnovers}"))
        }
    }

    @Composable
    fun players(box: BoxScore?, modifier: Modifier?) {
        if (box == null) return
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            for (line in box.players.filter { !it.opponent }) {
                StatLine(line.name, listOf("${line.points} PTS", "${line.assists} AST", "${line.stops} STL/BLK"))
            }
        }
    }

    @Composable
    private fun StatLine(label: String, values: List<String>) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label, modifier = Modifier.weight(2f), style = MaterialTheme.typography.bodySmall)
            for (value in values) {
                Text(value, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Where the made field goals came from: one dot per shot, this side left, opponent right. */
object ShotChart {
    @Composable
    fun show(box: BoxScore?, home: String, away: String, modifier: Modifier) {
        if (box == null) return
        val own = MaterialTheme.colorScheme.primary
        val other = MaterialTheme.colorScheme.error
        val line = MaterialTheme.colorScheme.outline
        Column(modifier) {
            Text("Shots: $home (left) / $away (right)", style = MaterialTheme.typography.labelSmall)
            Canvas(Modifier.fillMaxWidth().height(120.dp)) {
                drawRect(line, style = Stroke(1.dp.toPx()))
                drawLine(line, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height))
                val zones = ShotZone.values()
                box.shots.forEachIndexed { index, (zone, opponent) ->
                    // Each zone has its own column band; shots spread down the band.
                    val band = (zone.ordinal + 0.5f) / zones.size
                    val half = size.width / 2
                    val x = if (opponent) half + band * half else band * half
                    val y = size.height * (((index * 37) % 100) / 100f * 0.8f + 0.1f)
                    drawCircle(if (opponent) other else own, radius = 3.dp.toPx(), center = Offset(x, y))
                }
            }
        }
    }
}
