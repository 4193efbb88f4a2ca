/*
 * Lays out a player's facts from a PlayerDetailState and hands the six attributes to a private
 * radar composable. Facts that are missing are skipped rather than shown as blanks. The radar
 * reads its theme colours while composing and draws on a Canvas whose scale is animated by a
 * LaunchedEffect.
 */
package app.playerdetail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.run.PlayerAttributes
import app.radar.RadarAxis
import app.radar.RadarChartDrawer
import app.radar.RadarFadeAnimation

/**
 * Body of the player detail screen: a spinner while [state] is loading, then the player's facts
 * and a radar chart of the six attributes that grows from the centre (at once when [reduceMotion]).
 */
@Composable
fun PlayerDetailContent(state: PlayerDetailState, reduceMotion: Boolean, modifier: Modifier = Modifier) {
    // The early return skips the whole column, so no partial facts appear while loading.
    if (state.loading) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(state.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        if (state.teamName.isNotEmpty()) Text(state.teamName, style = MaterialTheme.typography.titleMedium)
        state.nationality?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        // listOfNotNull drops empty positions and a missing number, so "PG", 85 and 7 give "PG ·
        // 85 OVR · #7", while no positions and no number give just "85 OVR".
        Text(
            listOfNotNull(state.positions.takeIf { it.isNotEmpty() }, "${state.rating} OVR", state.number?.let { "#$it" })
                .joinToString(" · "),
            style = MaterialTheme.typography.bodyLarge,
        )
        // Shown only when a chance is set for this player.
        state.skillChancePct?.let {
            Text("🔍 World Scout: $it% chance per skill on pick", color = MaterialTheme.colorScheme.primary)
        }
        val attributes = state.attributes
        if (attributes != null) {
            AttributeRadar(attributes, reduceMotion)
            // The note appears only under a radar, never without one.
            if (attributes.isEstimated) {
                Text(
                    "Estimated from the rating and position",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun AttributeRadar(attributes: PlayerAttributes, reduceMotion: Boolean) {
    // The order of this list fixes the order of the spokes on the chart.
    val axes = listOf(
        RadarAxis("Scoring", attributes.scoring),
        RadarAxis("Shooting", attributes.shooting),
        RadarAxis("Playmaking", attributes.playmaking),
        RadarAxis("Rebounding", attributes.rebounding),
        RadarAxis("Defense", attributes.defense),
        RadarAxis("Athleticism", attributes.athleticism),
    )
    // Starts at 0 and is not reset when the effect restarts, so the next run begins from the
    // current scale.
    val scale = remember { Animatable(0f) }
    // Restarts whenever the attributes or the motion setting change.
    LaunchedEffect(attributes, reduceMotion) { RadarFadeAnimation(scale, reduceMotion)() }
    // Colours are read here because MaterialTheme can only be read while composing, not inside the
    // Canvas draw lambda.
    val grid = MaterialTheme.colorScheme.outlineVariant
    val fill = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    val stroke = MaterialTheme.colorScheme.primary
    val text = MaterialTheme.colorScheme.onSurface
    // The spokes' labels are drawn on the canvas; the same "label value" texts describe it for
    // accessibility services.
    val description = axes.joinToString(", ") { "${it.label} ${it.value}" }
    Canvas(Modifier.fillMaxWidth().size(280.dp).semantics { contentDescription = description }) {
        // scale.value is read inside the draw lambda, so each animation frame redraws the canvas
        // without recomposing this function.
        RadarChartDrawer(axes, grid, scale.value, fill, stroke, text)(this)
    }
}
