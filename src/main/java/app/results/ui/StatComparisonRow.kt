/*
 * Lays out one comparison row as three texts in a full-width Row weighted 1:2:1, so each value
 * gets a quarter of the width and the label half.
 */
package app.results.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** One row of the team comparison card: [label] in the middle, own value left, rival's right. */
@Composable
fun StatComparisonRow(label: String, mine: String, theirs: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(mine, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        Text(label, Modifier.weight(2f), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        // End alignment pins the rival's value to the right edge, mirroring the own value at the
        // left.
        Text(theirs, Modifier.weight(1f), textAlign = TextAlign.End, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
    }
}
