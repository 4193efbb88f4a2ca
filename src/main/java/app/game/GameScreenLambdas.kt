/*
 * Reusable composable content lambdas for the game screen. The RowScope lambdas fit the content
 * slot of Material 3 buttons, which is why they only render a label. The two ColumnScope cards
 * explain the rules and show a legend of the result columns. Each is a top-level value, so screens
 * pass the same lambda straight into a slot instead of calling a function.
 */
package app.game

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.shared.TagChip

/**
 * The label-only button lambdas (Play Again, Done, Start Solo, Play Online, Guess, Share Result)
 * carry no click logic. The enclosing button supplies the action.
 */
val playAgainButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Play Again")
}

val doneButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Done")
}

val howToPlayCard: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("How to play", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        // The five badges are listed in the same order as the chips in columnsCard and as the
        // nationality, sameZone, league, club and position fields of a scored guess.
        Text(
            "A mystery NBA player is picked. Guess names — each guess " +
                "scores 5 clue badges against the answer: NAT (nationality), ZONE " +
                "(region), LG (league), TEAM (club), POS (position). Bright = exact " +
                "match, muted gray = no match (NAT/LG also have a middle \"close\" shade).",
            style = MaterialTheme.typography.bodySmall,
        )
        // The arrow follows ratingCompare. For example, a guess rated 80 against a target rated 85
        // compares below 0, which means the guess was too low and shows ▲. The number arrow
        // appears only when both players have a jersey number.
        Text(
            "Plus a rating arrow (▲/▼ = your guess's rating was too low/high, = means equal), a jersey number arrow when known, and a Year ✓/✗. Narrow it down before you run out of guesses.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

val startSoloButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Start Solo")
}

val playOnlineButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Play Online")
}

val guessButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Guess")
}

/**
 * The legend's chips use the outline colour, so they show neutrally as headings rather than as a
 * match result.
 */
val columnsCard: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            "Columns",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            TagChip("NAT", MaterialTheme.colorScheme.outline)
            TagChip("ZONE", MaterialTheme.colorScheme.outline)  // region
            TagChip("LG", MaterialTheme.colorScheme.outline)    // league
            TagChip("TEAM", MaterialTheme.colorScheme.outline)
            TagChip("POS", MaterialTheme.colorScheme.outline)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // These labels stand for the ratingCompare, numberCompare and yearExact results, which
            // are shown as arrows or ticks rather than badges.
            Text("Rtg", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text("#", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text("Year", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        }
    }
}

val shareResultButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Share Result")
}
