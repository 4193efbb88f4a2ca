/*
 * Draws a court strip with a tinted background, a ball and team labels, and animates the ball and
 * overlays in response to the current play. Every effect is an Animatable restarted by a
 * LaunchedEffect keyed on the play or zone, and the Canvas reads the current values on each frame.
 * With reduced motion each effect returns early, so its value stays at rest. The looping bounce
 * and pulse then become fixed states.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.model.PlayEvent
import app.model.ShotZone
import app.ui.theme.OpponentColor
import app.ui.theme.TeamColor
import app.accessibility.isReducedMotionEnabled
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin

/**
 * The Canvas picks the team tint when the play is not the opponent's, which includes having no
 * play. It picks the opponent tint otherwise and scales either one by zonePulse.
 */
val strongSoftTint = TeamColor.copy(alpha = 0.28f)
val softTint = OpponentColor.copy(alpha = 0.22f)

/**
 * Only these events light the half-court side flash.
 */
val scoringEvents = setOf(
    PlayEvent.SCORE_2PT, PlayEvent.SCORE_3PT,
    PlayEvent.AND_ONE, PlayEvent.FAST_BREAK_SCORE,
)
/**
 * These events trigger the foul flash, ring and shake, and a flagrant foul doubles the shake.
 */
val foulEvents = setOf(
    PlayEvent.FOUL, PlayEvent.FLAGRANT_FOUL,
)

@Composable
fun renderCourtScore(
    liveState: SimTickState?,
    teamName: String,
    opponentName: String,
    modifier: Modifier,
) {
    val reduceMotion = isReducedMotionEnabled()
    val play = liveState?.event
    // With no live state or no play the ball falls back to midcourt, and isOpponent falls back to
    // false, so the team colour is used.
    val zone = play?.zone ?: ShotZone.MIDCOURT
    val eventType = play?.type
    val isOpponent = play?.isOpponent ?: false

    // The canvas width is multiplied by this value to get the ball's x position.
    val shotFraction = zoneFraction(zone)

    // Starting at the first fraction avoids a slide on first composition. A new fraction restarts
    // the effect, which animates on from the current value.
    val ballPosition = remember { Animatable(shotFraction) }
    LaunchedEffect(shotFraction, reduceMotion) {
        if (reduceMotion) {
            ballPosition.snapTo(shotFraction)
        } else {
            ballPosition.animateTo(shotFraction, tween(500, easing = EaseOutCubic))
        }
    }

    val zoneFlash = remember { Animatable(0f) }
    // This also runs on first composition, so the initial zone flashes once.
    LaunchedEffect(zone, reduceMotion) {
        if (reduceMotion) return@LaunchedEffect
        zoneFlash.snapTo(1f)
        zoneFlash.animateTo(0f, tween(600))
    }

    // With reduced motion the ball rests and the zone stays fully lit
    val bounce: State<Float> = if (reduceMotion) {
        remember { mutableStateOf(0f) }
    } else {
        // This loops 0 to 1 to 0 every 1200 ms and lifts the ball by up to a quarter of the canvas
        // height.
        rememberInfiniteTransition("courtBounce").animateFloat(
            0f,
            1f,
            infiniteRepeatable(tween(600, easing = EaseOutCubic), RepeatMode.Reverse),
            label = "ballBounce",
        )
    }
    val inPaint = zone == ShotZone.OWN_PAINT || zone == ShotZone.OPP_PAINT
    val zonePulse: State<Float> = if (reduceMotion) {
        remember { mutableStateOf(1f) }
    } else {
        // Alpha swings between 0.55 and 1, with a 350 ms half-cycle in either paint and 850 ms
        // elsewhere.
        rememberInfiniteTransition("courtZonePulse").animateFloat(
            0.55f,
            1f,
            infiniteRepeatable(tween(if (inPaint) 350 else 850, easing = EaseOutCubic), RepeatMode.Reverse),
            label = "courtZonePulseAlpha",
        )
    }

    val shotProgress = remember { Animatable(0f) }
    val shotGlow = remember { Animatable(0f) }
    val ballScale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    // The score keys retrigger the shot even when the same play object carries a new score. The
    // launched coroutines let progress and glow run alongside the scale spring, and each snapTo
    // stops any run still going on that Animatable.
    LaunchedEffect(play, liveState?.ourScore, liveState?.opponentScore, reduceMotion) {
        if (reduceMotion || eventType == null) return@LaunchedEffect
        scope.launch {
            shotProgress.snapTo(1f)
            shotProgress.animateTo(0f, tween(700, easing = EaseOutCubic))
        }
        scope.launch {
            shotGlow.snapTo(1f)
            shotGlow.animateTo(0f, tween(900))
        }
        ballScale.snapTo(1.3f)
        // A damping ratio of 0.5 overshoots a little below 1 before it settles.
        ballScale.animateTo(1f, spring(dampingRatio = 0.5f))
    }

    LaunchedEffect(play) {
        // Keyed only on play, so a score change alone does not announce again. It also runs when
        // eventType is null.
        announceCourtEvent(eventType)
    }

    val eventColor = if (isOpponent) OpponentColor else TeamColor

    // Only three-pointers and and-ones get the particle burst.
    val bigPlayEvents = remember { setOf(PlayEvent.SCORE_3PT, PlayEvent.AND_ONE) }
    // Burst particles spread evenly around the ball with a little random jitter
    val particles = remember {
        // Particle i starts at i × 36 degrees plus up to ±15 of jitter. The other values fall in
        // 0.7–1.3 and 2–4, and all of them are fixed for the life of the composition.
        List(10) { i ->
            BurstParticle(
                i / 10f * 360f + (Math.random() * 30 - 15).toFloat(),
                Math.random().toFloat() * 0.6f + 0.7f,
                Math.random().toFloat() * 2f + 2f,
            )
        }
    }
    val burstProgress = remember { Animatable(0f) }
    LaunchedEffect(play, reduceMotion) {
        if (reduceMotion || eventType !in bigPlayEvents) return@LaunchedEffect
        burstProgress.snapTo(0f)
        burstProgress.animateTo(1f, tween(800, easing = EaseOutCubic))
    }

    val sideFlash = remember { Animatable(0f) }
    LaunchedEffect(play, reduceMotion) {
        if (reduceMotion || eventType !in scoringEvents) return@LaunchedEffect
        sideFlash.snapTo(1f)
        sideFlash.animateTo(0f, tween(500))
    }

    val isFoul = eventType in foulEvents
    val foulShake = remember { Animatable(0f) }
    val foulFlash = remember { Animatable(0f) }
    val foulRing = remember { Animatable(0f) }
    LaunchedEffect(play, reduceMotion) {
        if (reduceMotion || !isFoul) return@LaunchedEffect
        // The shake offset is strength × 6 dp, so a flagrant foul peaks at 12 dp and any other
        // foul at 6 dp.
        val strength = if (eventType == PlayEvent.FLAGRANT_FOUL) 2f else 1f
        scope.launch {
            foulFlash.snapTo(1f)
            foulFlash.animateTo(0f, tween(400))
        }
        scope.launch {
            foulRing.snapTo(0f)
            foulRing.animateTo(1f, tween(600))
            // Resetting to 0 makes the draw guard skip the ring until the next foul.
            foulRing.snapTo(0f)
        }
        foulShake.animateTo(strength, tween(60))
        // A damping ratio of 0.3 swings past 0 several times, so the ball sways left and right
        // before it settles.
        foulShake.animateTo(0f, spring(dampingRatio = 0.3f))
    }

    // The canvas takes the top 130 dp, and the label row sits in the 20 dp left at the bottom.
    Box(modifier.fillMaxWidth().height(150.dp)) {
        Canvas(Modifier.fillMaxWidth().height(130.dp)) {
            val courtTint = if (isOpponent) softTint else strongSoftTint
            drawRect(courtTint, alpha = zonePulse.value)
            // Overlays are drawn before the ball layers, so the ball always paints over them.
            if (zoneFlash.value > 0f) {
                drawRect(eventColor, alpha = 0.25f * zoneFlash.value)
            }
            if (sideFlash.value > 0f) {
                // The flash covers the left half for the team and the right half for the opponent,
                // matching the label sides.
                val half = size.width / 2f
                drawRect(
                    eventColor,
                    topLeft = Offset(if (isOpponent) half else 0f, 0f),
                    size = Size(half, size.height),
                    alpha = 0.3f * sideFlash.value,
                )
            }
            if (foulFlash.value > 0f) {
                drawRect(eventColor, alpha = 0.2f * foulFlash.value)
            }

            // At rest y is 0.75 of the height. A full bounce and a full shot together give 0.75 −
            // 0.25 − 0.3 = 0.2, which is 26 dp on the 130 dp canvas.
            val ballCenter = Offset(
                size.width * ballPosition.value + foulShake.value * 6.dp.toPx(),
                size.height * (0.75f - 0.25f * bounce.value - 0.3f * shotProgress.value),
            )
            // At the 1.3 scale peak the radius is 9.1 dp.
            val ballRadius = 7.dp.toPx() * ballScale.value
            if (shotGlow.value > 0f) {
                drawCircle(eventColor, radius = ballRadius * 2.2f, center = ballCenter, alpha = 0.4f * shotGlow.value)
            }
            // The burst is drawn only strictly between 0 and 1, so it is hidden before it starts
            // and after it ends.
            if (burstProgress.value > 0f && burstProgress.value < 1f) {
                particles.forEach { particle ->
                    val angle = Math.toRadians(particle.angle.toDouble())
                    // For example, a 7 dp ball, speed 1 and progress 0.5 give 7 × 4 × 1 × 0.5 = 14
                    // dp. Canvas y grows downward, so 90° points below the ball.
                    val distance = ballRadius * 4f * particle.speed * burstProgress.value
                    drawCircle(
                        eventColor,
                        radius = particle.radius.dp.toPx(),
                        center = Offset(
                            ballCenter.x + cos(angle).toFloat() * distance,
                            ballCenter.y + sin(angle).toFloat() * distance,
                        ),
                        alpha = 1f - burstProgress.value,
                    )
                }
            }
            if (foulRing.value > 0f) {
                // The ring grows from 1× to 3× the ball radius while it fades to transparent.
                drawCircle(
                    eventColor,
                    radius = ballRadius * (1f + 2f * foulRing.value),
                    center = ballCenter,
                    alpha = 1f - foulRing.value,
                    style = Stroke(2.dp.toPx()),
                )
            }
            // The ball is drawn last so it stays on top of the glow, the burst and the ring.
            drawCircle(eventColor, radius = ballRadius, center = ballCenter)
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Team on the left and opponent on the right, using the same colours as the flashes.
            Text(teamName, color = TeamColor, style = MaterialTheme.typography.labelSmall)
            Text(opponentName, color = OpponentColor, style = MaterialTheme.typography.labelSmall)
        }
    }
}
