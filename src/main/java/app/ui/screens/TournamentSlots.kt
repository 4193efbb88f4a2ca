package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The season's three-tournament bracket: one slot per tournament, the current one ([currentIndex])
 * outlined in the primary colour. With [showResults] each played slot shows 🏆 when won and ✗ when
 * not ([won] holds one flag per played tournament); unplayed slots show their number.
 */
@Composable
fun renderTournamentSlots(currentIndex: Int, won: List<Boolean>, showResults: Boolean) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (slot in 0 until 3) {
            val current = slot == currentIndex
            val label = when {
                showResults && slot < won.size -> if (won[slot]) "\uD83C\uDFC6" else "\u2717"
                else -> "${slot + 1}"
            }
            OutlinedCard(
                modifier = Modifier.weight(1f).height(56.dp),
                border = BorderStroke(
                    if (current) 2.dp else 1.dp,
                    if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                ),
            ) {
                Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.Center) {
                    Text(label, fontWeight = if (current) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
