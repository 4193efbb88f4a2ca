/*
 * Renders a one-line caption for a match event. The event type picks an accent colour, and a fixed
 * set of types switches the row from accent styling to the theme's surface colours. With no event
 * it emits a full-width spacer instead.
 */
package app.court.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.MatchEvent
import app.model.PlayEvent
import app.ui.theme.DefenseAccent
import app.ui.theme.FoulAccent
import app.ui.theme.NegativeAccent
import app.ui.theme.PositiveAccent

/** Caption row for the latest play event; an empty spacer when there is none. */
@Composable
fun AnimatedContentScope.ScoreEventContent(event: MatchEvent?) {
    // A null event returns before any colour is computed.
    if (event == null) {
        Spacer(Modifier.fillMaxWidth())
        return
    }

    val borderPulse = event.type
    // True for any type in NotableEvents, not only flagrant fouls.
    val isFlagrant = borderPulse in NotableEvents
    // Scoring types take PositiveAccent for the own side and NegativeAccent for opponents; types
    // not named here get Transparent.
    val borderPulseScale = when (borderPulse) {
        PlayEvent.SCORE_2PT, PlayEvent.SCORE_3PT, PlayEvent.FREE_THROW_MADE, PlayEvent.AND_ONE, PlayEvent.FAST_BREAK_SCORE -> if (event.isOpponent) NegativeAccent else PositiveAccent
        PlayEvent.BLOCK, PlayEvent.STEAL -> DefenseAccent
        PlayEvent.FOUL -> FoulAccent
        PlayEvent.FLAGRANT_FOUL -> NegativeAccent
        else -> Color.Transparent
    }
    // The five listed types use surfaceVariant with onSurfaceVariant text, and all other types use
    // white text on the accent. For example, ASSIST gets the theme colours.
    val isNeutral = borderPulse !in setOf(PlayEvent.FREE_THROW_MISS, PlayEvent.ASSIST, PlayEvent.TURNOVER, PlayEvent.INJURY, PlayEvent.OFFENSIVE_REBOUND)
    val borderPulseRed = if (isNeutral) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
    // The accent background uses 0.85 alpha for NotableEvents types and 0.6 alpha otherwise.
    val borderPulseSlate = if (isNeutral) borderPulseScale.copy(alpha = if (isFlagrant) 0.85f else 0.6f) else MaterialTheme.colorScheme.surfaceVariant

    // The background shape is RectangleShape, and the clip to the theme's small shape that comes
    // before it rounds the corners.
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .background(
                color = borderPulseSlate,
                shape = RectangleShape,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatBadgeRenderer.drawEventBadge(
            type = borderPulse,
            size = 16f,
            color = borderPulseRed,
        )
        // Notable types get full opacity and SemiBold, while others get 0.9 alpha and Medium; a
        // long player name is cut to one line with an ellipsis.
        Text(
            text = "${eventTypeLabel(borderPulse)} — ${event.playerName}",
            modifier = Modifier.alpha(if (isFlagrant) 1.0f else 0.9f),
            color = borderPulseRed,
            fontWeight = if (isFlagrant) FontWeight.SemiBold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
