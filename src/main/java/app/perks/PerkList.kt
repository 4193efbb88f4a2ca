package app.perks

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Perk
import app.model.PerkUnlocks
import app.model.SortComparator
import app.ui.ActionHandler

/**
 * The perk screen's body: every perk by tier (SortComparator kind 0), each row saying whether it is
 * owned, can be unlocked now or is locked; a tap goes to ActionHandler kind 13 (haptic, then the
 * unlock when a point is available and the rule allows it).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PerkList(padding: PaddingValues, state: State<ProgressionUiState>, view: View, viewModel: ProgressionViewModel) {
    val progression = state.value
    val perks = Perk.entries.sortedWith(SortComparator(0) as Comparator<Perk>)
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(perks) { perk ->
            val status = when {
                perk in progression.unlockedPerks -> "Owned"
                PerkUnlocks.canUnlockPerk(perk, progression.unlockedPerks) -> "Unlockable"
                else -> "Locked"
            }
            Card(onClick = ActionHandler(view, viewModel, perk, 13), modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(perk.name, style = MaterialTheme.typography.titleMedium)
                    Text("${perk.branch.name} · tier ${perk.tier} · $status", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
