/*
 * Holds the DAO, a Json decoder that ignores unknown keys, and a state flow that starts with no
 * run and empty lists until the loader publishes.
 */
package app.rundetail

import androidx.lifecycle.ViewModel
import com.brarebex.data.db.dao.RunDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

class RunDetailViewModel(
    val runDao: RunDao,
) : ViewModel() {
    val _state = MutableStateFlow(RunDetailUiState(null, emptyList(), emptyList()))
    val state: StateFlow<RunDetailUiState> = _state.asStateFlow()
    val json = Json { ignoreUnknownKeys = true }
}
