package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.animation.staggeredEntrance
import rows.StatRows

/** A titled card of the stats page; [index] is the section's fixed entrance order. */
@Composable
fun StatsSection(title: String, index: Int, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth().staggeredEntrance(index)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/** Draft section body: one row per entry (what the entries hold is not evident; guessed). */
@Composable
fun DraftStats(entries: List<*>) {
    EntryRows(entries)
}

/** Collection section body: one row per entry (what the entries hold is not evident; guessed). */
@Composable
fun CollectionStats(entries: List<*>) {
    EntryRows(entries)
}

@Composable
private fun EntryRows(entries: List<*>) {
    entries.forEachIndexed { index, entry ->
        if (entry is Pair<*, *>) {
            StatRows.statRow(entry.first.toString(), entry.second.toString(), index)
        } else {
            Text(entry.toString(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
