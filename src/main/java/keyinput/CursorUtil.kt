/*
 * Shows the daily challenge leaderboard. The DAO's attempt flow becomes a StateFlow in the current
 * lifecycle owner's scope, and Compose collects it as state. The list is drawn in a Scaffold with
 * a back button. An empty list shows a placeholder; otherwise each attempt gets a numbered row
 * with its date and score. Row numbers follow the order the list arrives in, because the screen
 * does no sorting of its own.
 */
package keyinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brarebex.data.db.dao.DailyChallengeDao
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Screens reached from the daily challenge. */
object CursorUtil {
    /** The daily challenge leaderboard: every stored attempt, best score first. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun DailyChallengeList(dao: DailyChallengeDao, onBack: () -> Unit) {
        // Shared in the route entry's lifecycle scope, so Room queries on its own dispatcher.
        val scope = LocalLifecycleOwner.current.lifecycleScope
        // Keyed on dao and scope, so recomposition reuses one StateFlow instead of starting a new
        // sharing coroutine each time; a new dao or lifecycle owner builds a fresh one.
        val attemptsFlow = remember(dao, scope) {
            // WhileSubscribed(5_000) keeps the query running for 5 seconds after the last
            // collector leaves, so a short gap does not restart it. Until the first result
            // arrives, emptyList() is the value, so the placeholder shows first.
            dao.observeAttempts().stateIn(scope, SharingStarted.WhileSubscribed(5_000), emptyList())
        }
        // Recomposes with each new list the StateFlow emits.
        val attempts = attemptsFlow.collectAsState().value
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Daily Challenge Leaderboard") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // The content description gives screen readers a label for the
                            // icon-only button.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                )
            },
        ) { padding ->
            if (attempts.isEmpty()) {
                // The Scaffold padding keeps the text below the top bar, and the extra 16 dp sets
                // it off the edges.
                Text(
                    "No daily challenge played yet.",
                    modifier = Modifier.padding(padding).padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // The padding modifier keeps the list clear of the top bar, while contentPadding
                // adds 16 dp inside the scrolling area.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The rank is index + 1, so the first attempt shows as "#1".
                    itemsIndexed(attempts) { index, attempt ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text("#${index + 1}  ${attempt.date}", style = MaterialTheme.typography.bodyLarge)
                            Text("${attempt.score}", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
            }
        }
    }
}
