/*
 * Draws a live scoreboard for a simulated game and drives it by replaying a finished match result
 * one event at a time. replayEvents produces the state: it sorts the result's events by minute,
 * folds each into running stats, keeps a short newest-first list of notable plays, and hands a
 * SimTickState to onTick with a pause between events. The composables only read that state. The
 * header shows quarter and minute, ScoreDisplay and StatsBreakdown show scores and per-side
 * counts, ShotZoneBar places a dot by shot zone, and showRecentEvents lists the latest plays. The
 * header dot, the score and stat bumps, and the zone dot all hold still when
 * isReducedMotionEnabled returns true.
 */
package app.court.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.ui.animation.rememberPulse
import app.model.MatchEvent
import app.results.MatchResult
import app.model.PlayEvent
import app.model.ShotZone
import kotlinx.coroutines.delay
import app.accessibility.isReducedMotionEnabled
import app.ui.theme.OpponentColor
import app.ui.theme.TeamColor

/*
 * Visual design primitives for the court screen scoreboard.
 */

// ── Team score header: [TEAM] [● Q2 · 6'] [OPP] ──────────────────────────
@Composable
fun TeamScoreHeader(
    match: SimTickState?,
    teamName: String,
    opponentName: String,
    modifier: Modifier = Modifier,
) {
    // A null match is shown as minute 1.
    val qNum = match?.minute ?: 1
    // Live dot blinks unless animations are turned off
    val liveAlpha: State<Float> = if (isReducedMotionEnabled()) {
        // With reduced motion the dot stays fully opaque through a constant state, so both
        // branches yield the same State<Float> type.
        remember { mutableFloatStateOf(1f) }
    } else {
        // Alpha runs from 1 down to 0.2 over 700 ms, then reverses, and repeats without end.
        rememberInfiniteTransition(label = "liveDot").animateFloat(
            initialValue = 1f,
            targetValue = 0.2f,
            animationSpec = infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse),
            label = "dot",
        )
    }
    Row(modifier.fillMaxWidth(), Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // User's team side
        Text(teamName, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            // The live dot uses the theme's error colour, with its alpha taken from the blink
            // state above.
            Box(Modifier.size(7.dp).clip(CircleShape).background(MaterialTheme.colorScheme.error.copy(alpha = liveAlpha.value)))
            // Game minute 1..48 split into four quarters of twelve minutes
            val minute = qNum.coerceIn(1, 48) - 1
            // Worked example: minute 14 gives 13 after the shift, so it shows "Q2 · 2'". Minute 48
            // gives 47 and shows "Q4 · 12'". Values outside 1..48 are clamped first.
            Text("Q${minute / 12 + 1} · ${minute % 12 + 1}'", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        }
        // Opponent side
        Text(opponentName, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun ScoreDisplay(
    match: SimTickState?,
    teamName: String,
    @Suppress("unused") opponentName: String,
    modifier: Modifier = Modifier
) {
    // With no match, both sides show 0.
    val scoreUs  = match?.ourScore ?: 0
    val scoreOpp = match?.opponentScore ?: 0
    val reduced  = isReducedMotionEnabled()
    val scale    = remember { Animatable(1f) }
    // Keyed on both scores, so a point by either side pops both numbers together. It also runs on
    // first composition, so the score pops once when it first appears.
    LaunchedEffect(scoreUs, scoreOpp, reduced) {
        if (!reduced) {
            scale.snapTo(1.15f)
            // A damping ratio of 0.5 is below 1, so the spring overshoots and wobbles around 1
            // before it settles.
            scale.animateTo(1f, spring(dampingRatio = 0.5f))
        }
    }
    // Our score takes the team colour only while we lead. Ties and deficits use onSurface.
    val lead   = when { scoreUs > scoreOpp -> TeamColor; scoreUs < scoreOpp -> MaterialTheme.colorScheme.onSurface; else -> MaterialTheme.colorScheme.onSurface }
    // The opponent's score takes the opponent colour only while they lead.
    val trail  = if (scoreOpp > scoreUs) OpponentColor else MaterialTheme.colorScheme.onSurface

    Row(modifier.fillMaxWidth(), Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(scoreUs.toString(), Modifier.graphicsLayer { scaleX = scale.value; scaleY = scale.value }, color = lead, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
        Text("  –  ", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.headlineMedium)
        Text(scoreOpp.toString(), Modifier.graphicsLayer { scaleX = scale.value; scaleY = scale.value }, color = trail, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
    }
}

// ── Stats breakdown ───────────────────────────────────────────────────
@Composable
fun StatsBreakdown(stats: LiveStats, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Three rows of two cells. Each cell shows our count, then the label, then the opponent's
        // count, read from the matching For/Against pair of LiveStats.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            StatCell(stats.madeFor, "FGM", stats.madeAgainst)
            StatDivider()
            StatCell(stats.reboundsFor, "REB", stats.reboundsAgainst)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            StatCell(stats.stealsFor, "STL", stats.stealsAgainst)
            StatDivider()
            StatCell(stats.blocksFor, "BLK", stats.blocksAgainst)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            StatCell(stats.turnoversFor, "TO", stats.turnoversAgainst)
            StatDivider()
            StatCell(stats.foulsFor, "FOUL", stats.foulsAgainst)
        }
    }
}

// Our value, label, opponent value
@Composable
fun StatCell(ourValue: Int, label: String, opponentValue: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        reactiveStat(ourValue, TeamColor)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        reactiveStat(opponentValue, OpponentColor)
    }
}

@Composable
fun StatDivider() {
    // Thin vertical rule between the two cells of a row.
    Box(Modifier.width(1.dp).height(20.dp).background(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)))
}

// ── Bumping stat number ───────────────────────────────────────────────
@Composable
fun reactiveStat(value: Int, accentColor: Color) {
    val reduced   = isReducedMotionEnabled()
    // Starts at the first value shown, so nothing bumps on first composition.
    val lastKnown = remember { mutableIntStateOf(value) }
    val scale     = remember { Animatable(1f) }
    // Bump the number when it grows
    LaunchedEffect(value, reduced) {
        // Only an increase bumps the number. For example, 3 to 4 bumps, while 4 to 4 or 4 to 2
        // just redraws.
        if (!reduced && value > lastKnown.intValue) {
            scale.snapTo(1.35f)
            scale.animateTo(1f, spring(dampingRatio = 0.5f))
        }
        // This write happens only after the spring finishes, because animateTo suspends. If a new
        // value arrives first, the effect is cancelled and the next comparison runs against the
        // last value whose effect completed.
        lastKnown.intValue = value
    }

    Text(
        value.toString(),
        Modifier.graphicsLayer { scaleX = scale.value; scaleY = scale.value },
        color      = accentColor,
        fontWeight = FontWeight.SemiBold,
        style      = MaterialTheme.typography.labelMedium,
    )
}

// ── Shot zone bar ─────────────────────────────────────────────────────
@Composable
fun ShotZoneBar(
    match: SimTickState?,
    sideName: String,
    opponentName: String,
    modifier: Modifier = Modifier,
) {
    val reduced      = isReducedMotionEnabled()
    // A missing match or event places the dot at MIDCOURT, the centre at 0.5, in the team colour.
    val zone         = match?.event?.zone ?: ShotZone.MIDCOURT
    val opponentPlay = match?.event?.isOpponent == true
    val fraction     = zoneFraction(zone)

    // Starts at the current fraction, so the first frame draws the dot in place without sliding
    // in.
    val position = remember { Animatable(fraction) }
    LaunchedEffect(fraction, reduced) {
        // Zone changes slide the dot over 400 ms. With reduced motion it jumps straight there.
        if (reduced) position.snapTo(fraction) else position.animateTo(fraction, tween(400))
    }

    val pulse = rememberPulse(1.35f, 700)

    val accentColor = if (opponentPlay) OpponentColor else TeamColor
    val dotColor    = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)

    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The name of the side that made the current play is drawn semibold. The other side
            // stays normal weight.
            Text(
                sideName,
                color = TeamColor,
                fontWeight = if (!opponentPlay) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                when (zone) {
                    ShotZone.OWN_PAINT -> "OWN PAINT"
                    ShotZone.OWN_HALF  -> "OWN HALF"
                    ShotZone.MIDCOURT  -> "MIDCOURT"
                    ShotZone.OPP_HALF  -> "OPP HALF"
                    ShotZone.OPP_PAINT -> "OPP PAINT"
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                letterSpacing = 0.5.em,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                opponentName,
                color = OpponentColor,
                fontWeight = if (opponentPlay) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(3.dp))
        Box(Modifier.fillMaxWidth().height(10.dp)) {
            Canvas(Modifier.fillMaxSize()) {
                val midY = size.height / 2f
                // The track runs the full width, one third of the box height thick, with round
                // ends.
                drawLine(dotColor, Offset(0f, midY), Offset(size.width, midY), strokeWidth = size.height / 3f, cap = StrokeCap.Round)
                val dotScale = if (reduced) 1f else pulse.value
                // Dividing by 1.35 means a pulse value of 1.35 gives a radius of exactly half the
                // 10 dp box. The x position is the animated fraction of the width, so 0.5 puts the
                // dot at the centre.
                drawCircle(accentColor, radius = size.height / 2f / 1.35f * dotScale, center = Offset(size.width * position.value, midY))
            }
        }
    }
}

/**
 * Positions mirror each other around the centre: own paint 0.08 pairs with opponent paint 0.92,
 * and own half 0.28 pairs with opponent half 0.72.
 */
fun zoneFraction(zone: ShotZone): Float = when (zone) {
    ShotZone.OWN_PAINT -> 0.08f
    ShotZone.OWN_HALF  -> 0.28f
    ShotZone.MIDCOURT  -> 0.50f
    ShotZone.OPP_HALF  -> 0.72f
    ShotZone.OPP_PAINT -> 0.92f
}

// ── Event toast — newest events at top, older fade down ──────────────
@Composable
fun showRecentEvents(match: SimTickState?, modifier: Modifier = Modifier) {
    val latest   = match?.event
    // Newest first (index 0 = highest opacity), older events fade below
    val newer    = match?.recentEvents?.let { events ->
        when {
            // With at most one recent event, nothing is listed below the toast.
            events.size <= 1 -> emptyList()
            // For two events, last() is the same item that drop(1) would return.
            events.size == 2 -> listOf(events.last())   // single older event, show it
            else             -> events.drop(1)           // skip latest, show rest
        }
    } ?: emptyList()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Crossfades whenever the latest event changes. A null event leaves the toast area empty.
        AnimatedContent(
            targetState = latest,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "eventToast",
        ) { event ->
            if (event != null) {
                Text(
                    "${eventTypeLabel(event.type)} — ${event.playerName}",
                    color = if (event.isOpponent) OpponentColor else TeamColor,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        if (newer.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                newer.forEachIndexed { idx, e ->
                    Text(
                        text      = "${eventTypeLabel(e.type)} — ${e.playerName}",
                        modifier  = Modifier.padding(start = 4.dp),
                        color     = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f - idx * 0.15f),
                        overflow  = TextOverflow.Ellipsis,
                        maxLines  = 1,
                        style     = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so every PlayEvent value needs its own label for this to compile.
 */
fun eventTypeLabel(type: PlayEvent): String = when (type) {
    PlayEvent.SCORE_2PT            -> "2PT"
    PlayEvent.SCORE_3PT            -> "3PT"
    PlayEvent.FREE_THROW_MADE      -> "FREE THROW"
    PlayEvent.FREE_THROW_MISS      -> "FT MISSED"
    PlayEvent.ASSIST               -> "ASSIST"
    PlayEvent.BLOCK                -> "BLOCK"
    PlayEvent.STEAL                -> "STEAL"
    PlayEvent.TURNOVER             -> "TURNOVER"
    PlayEvent.FOUL                 -> "FOUL"
    PlayEvent.FLAGRANT_FOUL        -> "FLAGRANT"
    PlayEvent.OFFENSIVE_REBOUND    -> "OFF. REBOUND"
    PlayEvent.INJURY               -> "INJURY"
    PlayEvent.AND_ONE              -> "AND-ONE"
    PlayEvent.FAST_BREAK_SCORE     -> "FAST BREAK"
}

// ══════════════════════════════════════════════════════════════════════
// Replay engine — reveals events one by one
// ══════════════════════════════════════════════════════════════════════

// Scoring events that change the score
val ScoringEvents = setOf(
    PlayEvent.SCORE_2PT,
    PlayEvent.SCORE_3PT,
    PlayEvent.FREE_THROW_MADE,
    PlayEvent.AND_ONE,
    PlayEvent.FAST_BREAK_SCORE,
)

// Notable events: they get a longer pause and are kept in the recent list
val NotableEvents = setOf(
    PlayEvent.SCORE_2PT,
    PlayEvent.SCORE_3PT,
    PlayEvent.AND_ONE,
    PlayEvent.FAST_BREAK_SCORE,
    PlayEvent.BLOCK,
    PlayEvent.STEAL,
    PlayEvent.FLAGRANT_FOUL,
    PlayEvent.INJURY,
)

/**
 * Suspends for the whole replay, so it must run in a coroutine that can be cancelled. onTick
 * receives one state per event, then a final finished state. The shown score is scaled from the
 * result's totals rather than summed from events. Only notable events (2PT, 3PT, AND_ONE,
 * FAST_BREAK_SCORE, BLOCK, STEAL, FLAGRANT_FOUL, INJURY) get the long pause and enter the recent
 * list.
 */
suspend fun replayEvents(
    match: MatchResult,
    speed: Float,
    autoPlay: Boolean,
    isPaused: () -> Boolean,
    onTick: (SimTickState) -> Unit,
) {
    // sortedBy is stable, so events within the same minute keep their original order.
    val events = match.events.sortedBy { it.minute }

    // With no events, or with autoPlay set, a single finished tick is emitted: final scores,
    // minute 48, and stats folded from every event.
    if (events.isEmpty() || autoPlay) {
        onTick(SimTickState(
            minute        = 48,
            ourScore      = match.pointsFor,
            opponentScore = match.pointsAgainst,
            event         = null,
            isFinished    = true,
            stats         = events.fold(LiveStats()) { s, e -> s.withEvent(e) },
        ))
        return
    }

    // Counts scoring events per side: 2PT, 3PT, FREE_THROW_MADE, AND_ONE and FAST_BREAK_SCORE. The
    // floor of 1 keeps the later division defined when a side has none. In that case its revealed
    // count stays 0, so its score shows 0 until the final tick.
    val totalOurFgAttempts = events.count {
        it.type in ScoringEvents && !it.isOpponent
    }.coerceAtLeast(1)
    val totalOppFgAttempts = events.count {
        it.type in ScoringEvents && it.isOpponent
    }.coerceAtLeast(1)

    var running     = LiveStats()
    var recent      = emptyList<MatchEvent>()
    var ourFgRevealed = 0
    var oppFgRevealed = 0

    for (event in events) {
        // Checked before each event. Once it returns true, the replay jumps to the finished state
        // with full stats and the recent list so far, and returns without resuming.
        if (isPaused()) {
            onTick(SimTickState(48, match.pointsFor, match.pointsAgainst, null, isFinished = true,
                stats = events.fold(LiveStats()) { s, e -> s.withEvent(e) }, recentEvents = recent))
            return
        }

        // Count scoring events revealed per side
        if (event.type in ScoringEvents) {
            // Only scoring events advance the per-side reveal counters that drive the displayed
            // score.
            if (event.isOpponent) oppFgRevealed++ else ourFgRevealed++
        }

        // Stats include every event revealed so far, notable or not.
        running = running.withEvent(event)

        if (event.type in NotableEvents) {
            // Newest first, capped at four entries. FREE_THROW_MADE scores but is not notable, so
            // it never enters this list.
            recent = (listOf(event) + recent).take(4)
        }

        // Scale the final score by the share of scoring events revealed so far
        val displayedUs  = (ourFgRevealed.toFloat() * match.pointsFor / totalOurFgAttempts).toInt().coerceIn(0, match.pointsFor)
        // Worked example: with pointsFor 90 and 30 scoring events of ours, after 10 are revealed
        // the score shows 10 × 90 / 30 = 30. Truncation and clamping keep the value within
        // 0..final, and the last scoring event reveals the exact total.
        val displayedOpp = (match.pointsAgainst.toFloat() * oppFgRevealed / totalOppFgAttempts).toInt().coerceIn(0, match.pointsAgainst)

        // The header reads this minute, the zone bar reads event.zone, and the toast reads event
        // together with recentEvents.
        onTick(SimTickState(
            minute        = event.minute,
            ourScore      = displayedUs,
            opponentScore = displayedOpp,
            event         = event,
            stats         = running,
            recentEvents  = recent
        ))

        val isNotable = event.type in NotableEvents
        val baseDelay = if (isNotable) 380L else 90L
        // Speed divides the pause. For example, at speed 2 a notable event waits 190 ms and any
        // other event waits 45 ms. The pause never drops below 1 ms.
        val actualDelay = (baseDelay / speed).toLong().coerceAtLeast(1L)
        delay(actualDelay)
    }

    // After the last event, the exact final scores replace the scaled ones and the state is marked
    // finished.
    onTick(SimTickState(48, match.pointsFor, match.pointsAgainst, null, isFinished = true,
        stats = running, recentEvents = recent))
}
