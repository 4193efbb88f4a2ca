package app.court.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.anim.IconPainter
import app.model.PlayEvent
import app.ui.DrawingLambdas

/**
 * Stat badge visual rendering for game events.
 * A color of [Color.Unspecified] falls back to the theme's color.
 */
object StatBadgeRenderer {

    /**
     * Each badge function differs from the others only in its fallback colour and the integer
     * passed to IconPainter. The canvas is a square of size dp on each side, so size 24 gives a
     * 24dp by 24dp badge.
     */
    @Composable
    fun draw2PointScore(size: Float, color: Color) {
        // Only the Color.Unspecified sentinel is replaced. An explicit colour, even a fully
        // transparent one, is drawn as given. The theme is read at composition, so the fallback
        // follows the current MaterialTheme.
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 11)
        )
    }

    @Composable
    fun draw3PointScore(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 22)
        )
    }

    @Composable
    fun drawFreeThrowMade(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 6)
        )
    }

    @Composable
    fun drawFreeThrowMiss(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 15)
        )
    }

    @Composable
    fun drawAssist(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 2)
        )
    }

    @Composable
    fun drawBlock(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 12)
        )
    }

    @Composable
    fun drawSteal(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 17)
        )
    }

    @Composable
    fun drawTurnover(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 20)
        )
    }

    @Composable
    fun drawFoul(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 10)
        )
    }

    @Composable
    fun drawFlagrantFoul(size: Float, color: Color) {
        // Unlike the other badges, an unspecified colour falls back to the theme's error colour
        // rather than onSurface, so a flagrant foul stands out by default.
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.error else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 18)
        )
    }

    @Composable
    fun drawOffensiveRebound(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 19)
        )
    }

    @Composable
    fun drawInjury(size: Float) {
        // This badge takes no colour argument and always draws in the theme's error colour, so
        // drawEventBadge drops the caller's colour for INJURY.
        val color = MaterialTheme.colorScheme.error
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(color, 16)
        )
    }

    @Composable
    fun drawAndOne(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 9)
        )
    }

    @Composable
    fun drawFastBreakScore(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 5)
        )
    }

    /**
     * The numbered glyph functions use the same colour fallback as the named badges. The number in
     * each name matches the integer it passes to IconPainter.
     */
    @Composable
    fun drawBadgeGlyph21(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 21)
        )
    }

    @Composable
    fun drawBadgeGlyph3(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 3)
        )
    }

    @Composable
    fun drawBadgeGlyph7(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 7)
        )
    }

    @Composable
    fun drawBadgeGlyph14(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 14)
        )
    }

    @Composable
    fun drawBadgeGlyph23(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 23)
        )
    }

    @Composable
    fun drawBadgeGlyph13(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 13)
        )
    }

    @Composable
    fun drawBadgeGlyph8(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 8)
        )
    }

    @Composable
    fun drawBadgeGlyph4(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 4)
        )
    }

    @Composable
    fun drawBadgeGlyph1(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor, 1)
        )
    }

    /** Draw badge by event type */
    @Composable
    fun drawEventBadge(
        type: PlayEvent,
        size: Float,
        color: Color
    ) {
        // Every branch forwards size and colour unchanged except INJURY, whose colour is fixed by
        // drawInjury. A new PlayEvent badge needs its own branch here to be reachable by event
        // type.
        when (type) {
            PlayEvent.SCORE_2PT -> draw2PointScore(size, color)
            PlayEvent.SCORE_3PT -> draw3PointScore(size, color)
            PlayEvent.FREE_THROW_MADE -> drawFreeThrowMade(size, color)
            PlayEvent.FREE_THROW_MISS -> drawFreeThrowMiss(size, color)
            PlayEvent.ASSIST -> drawAssist(size, color)
            PlayEvent.BLOCK -> drawBlock(size, color)
            PlayEvent.STEAL -> drawSteal(size, color)
            PlayEvent.TURNOVER -> drawTurnover(size, color)
            PlayEvent.FOUL -> drawFoul(size, color)
            PlayEvent.FLAGRANT_FOUL -> drawFlagrantFoul(size, color)
            PlayEvent.OFFENSIVE_REBOUND -> drawOffensiveRebound(size, color)
            PlayEvent.INJURY -> drawInjury(size)
            PlayEvent.AND_ONE -> drawAndOne(size, color)
            PlayEvent.FAST_BREAK_SCORE -> drawFastBreakScore(size, color)
        }
    }

    /** Create two-tone badge (primary + secondary color) */
    @Composable
    fun drawTwoToneBadge(
        size: Float,
        primaryColor: Color = MaterialTheme.colorScheme.primary,
        secondaryColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f)
    ) {
        // DrawingLambdas receives the secondary colour first and the primary second. Keep this
        // order if either parameter is renamed or reordered.
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = DrawingLambdas(secondaryColor, primaryColor, 2)
        )
    }
}
