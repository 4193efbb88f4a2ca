package collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.dao.AlbumDao
import com.brarebex.data.db.dao.PlayerDao
import com.brarebex.data.db.entity.AlbumEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * View model of the legend album screen (ComposeSupport.AlbumScreen): the collected cards and,
 * for each collected name, the shirt number of that player in the catalogue ("#n" on the card).
 */
class CollectionViewModel(
    private val albumDao: AlbumDao,
    private val playerDao: PlayerDao,
) : ViewModel() {
    /** Every album row, newest first, as the DAO orders them. */
    val albums: StateFlow<List<AlbumEntity>> = albumDao.getAll().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList(),
    )

    /**
     * Collected player name -> that player's shirt number, or null when the catalogue has no
     * player of that name or no number for him. Rebuilt whenever the album changes.
     */
    val owned: StateFlow<Map<String, Int?>> = albums.map { rows ->
        rows.map { it.playerName }.distinct().associateWith { name -> playerDao.findById(name)?.number }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyMap(),
    )
}
