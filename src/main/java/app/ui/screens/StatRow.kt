/*
 * Draws one label/value row of a stats list, full width, with the label at the left and the bold
 * value at the right, tinting odd-indexed rows so that a list of them alternates plain and shaded.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One "label ... value" row of a stats list; odd rows ([index] 1, 3, ...) get a light tint. */
@Composable
fun StatRow(label: String, value: String, index: Int) {
    // A negative odd index gives -1 from % 2, so that row stays transparent.
    val tint = if (index % 2 == 1) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f) else Color.Transparent
    // Background comes before padding, so the tint also covers the padded area.
    Row(
        Modifier.fillMaxWidth().background(tint).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
    }
}
