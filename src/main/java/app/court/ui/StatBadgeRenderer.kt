/*
 * Renders square event badges in Compose by resolving a color and passing it, with a fixed
 * integer, to an IconPainter whose invoke serves as the Canvas draw callback. The single-badge
 * functions share one path. A Color.Unspecified argument is swapped for a theme color read from
 * MaterialTheme, the color's packed value is turned into a Long, and a Canvas of size by size dp
 * draws with that painter. drawEventBadge maps a PlayEvent to one of these functions, while
 * drawTwoToneBadge passes two colors to DrawingLambdas instead. Every function here is composable,
 * so it must be called from composition, where MaterialTheme can be read.
 */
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
     * In the single-badge functions, the integer given to IconPainter is the only value that
     * differs from one function to the next, apart from the fallback color in a few of them.
     * Changing how a badge is drawn means changing that number inside its function, not in
     * drawEventBadge.
     */
    @Composable
    @JvmName("draw2PointScore")
    fun draw2PointScore(size: Float, color: Color) {
        // Only the exact Color.Unspecified value triggers the fallback. Color.Transparent, or any
        // explicit color with zero alpha, passes through unchanged, so a transparent argument
        // gives an invisible badge rather than the theme color. The theme color is read on each
        // recomposition, so a theme change recolors the badge.
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        // Modifier.size with size.dp makes a square canvas whose side is size density-independent
        // pixels. For size 24f the badge takes 24 by 24 dp, and 0f gives an empty area.
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 11)::invoke
        )
    }

    @Composable
    @JvmName("draw3PointScore")
    fun draw3PointScore(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 22)::invoke
        )
    }

    @Composable
    @JvmName("drawFreeThrowMade")
    fun drawFreeThrowMade(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 6)::invoke
        )
    }

    @Composable
    @JvmName("drawFreeThrowMiss")
    fun drawFreeThrowMiss(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 15)::invoke
        )
    }

    @Composable
    @JvmName("drawAssist")
    fun drawAssist(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 2)::invoke
        )
    }

    @Composable
    @JvmName("drawBlock")
    fun drawBlock(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 12)::invoke
        )
    }

    @Composable
    @JvmName("drawSteal")
    fun drawSteal(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 17)::invoke
        )
    }

    @Composable
    @JvmName("drawTurnover")
    fun drawTurnover(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 20)::invoke
        )
    }

    @Composable
    @JvmName("drawFoul")
    fun drawFoul(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 10)::invoke
        )
    }

    @Composable
    @JvmName("drawFlagrantFoul")
    fun drawFlagrantFoul(size: Float, color: Color) {
        // Unlike the other badges that take a color, the flagrant foul falls back to the theme's
        // error color. Passing Color.Unspecified draws it in error while the rest fall back to
        // onSurface.
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.error else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 18)::invoke
        )
    }

    @Composable
    @JvmName("drawOffensiveRebound")
    fun drawOffensiveRebound(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 19)::invoke
        )
    }

    /**
     * Takes no color parameter, so the injury badge is always drawn in the theme's error color
     * whatever the surrounding code wants.
     */
    @Composable
    fun drawInjury(size: Float) {
        val color = MaterialTheme.colorScheme.error
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(color.value.toLong(), 16)::invoke
        )
    }

    @Composable
    @JvmName("drawAndOne")
    fun drawAndOne(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 9)::invoke
        )
    }

    @Composable
    @JvmName("drawFastBreakScore")
    fun drawFastBreakScore(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 5)::invoke
        )
    }

    /**
     * The badges from here through drawBadgeGlyph1 use the same onSurface fallback but have no
     * branch in drawEventBadge. They can only be drawn by calling them by name. The number in each
     * name matches the integer it passes to IconPainter.
     */
    @Composable
    @JvmName("drawBadgeGlyph21")
    fun drawBadgeGlyph21(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 21)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph3")
    fun drawBadgeGlyph3(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 3)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph7")
    fun drawBadgeGlyph7(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 7)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph14")
    fun drawBadgeGlyph14(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 14)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph23")
    fun drawBadgeGlyph23(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 23)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph13")
    fun drawBadgeGlyph13(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 13)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph8")
    fun drawBadgeGlyph8(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 8)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph4")
    fun drawBadgeGlyph4(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 4)::invoke
        )
    }

    @Composable
    @JvmName("drawBadgeGlyph1")
    fun drawBadgeGlyph1(size: Float, color: Color) {
        val resolvedColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = IconPainter(resolvedColor.value.toLong(), 1)::invoke
        )
    }

    /** Draw badge by event type */
    @Composable
    @JvmName("drawEventBadge")
    fun drawEventBadge(
        type: PlayEvent,
        size: Float,
        color: Color
    ) {
        // Each listed PlayEvent goes to exactly one badge function with the caller's size and
        // color. For example, SCORE_3PT with size 32f and Color.Unspecified calls draw3PointScore,
        // which draws a 32 dp canvas in onSurface.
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
            // INJURY is the one branch that drops the color argument, so whatever color the caller
            // passes, this badge stays in the error color.
            PlayEvent.INJURY -> drawInjury(size)
            PlayEvent.AND_ONE -> drawAndOne(size, color)
            PlayEvent.FAST_BREAK_SCORE -> drawFastBreakScore(size, color)
        }
    }

    /** Create two-tone badge (primary + secondary color) */
    @Composable
    @JvmName("drawTwoToneBadge")
    fun drawTwoToneBadge(
        size: Float,
        primaryColor: Color = MaterialTheme.colorScheme.primary,
        secondaryColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f)
    ) {
        // When the caller omits them, both colors are read from MaterialTheme: primary, and
        // onBackground at 85 percent alpha for the secondary. No Unspecified fallback happens
        // here, so an explicit Color.Unspecified reaches DrawingLambdas as is. DrawingLambdas gets
        // the secondary color first and the primary second. Passing them in declared parameter
        // order would hand it the two colors reversed.
        Canvas(
            modifier = Modifier.size(size.dp),
            onDraw = DrawingLambdas(secondaryColor.value.toLong(), primaryColor.value.toLong(), 2)::invoke
        )
    }
}
