/*
 * Holds the DAOs and the screen's state flow; load starts a LoadPlayerDetailCoroutine in
 * viewModelScope that writes mutableState, while the UI reads only the read-only state.
 */
package app.playerdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.dao.PlayerDao
import com.brarebex.data.db.dao.TeamDao
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlayerDetailViewModel(
    internal val playerDao: PlayerDao,
    internal val teamDao: TeamDao,
    internal val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {

    // Backing MutableStateFlow, exposed as read-only.
    internal val mutableState: MutableStateFlow<PlayerDetailState> = MutableStateFlow(PlayerDetailState(loading = true))
    val state: StateFlow<PlayerDetailState> = mutableState.asStateFlow()

    /**
     * Each call launches a separate coroutine and none cancels an earlier one, so overlapping
     * loads may finish in either order.
     */
    fun load(playerId: Long) {
        viewModelScope.launch {
            LoadPlayerDetailCoroutine(this@PlayerDetailViewModel, playerId).load()
        }
    }
}
