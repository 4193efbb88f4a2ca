package app.rundetail

import app.results.MatchResult
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.RunPlayerEntity

// State of the run detail screen: the run, its players and its decoded matches.
data class RunDetailUiState(
    val run: RunEntity?,
    val players: List<RunPlayerEntity>,
    val matches: List<MatchResult>,
)
