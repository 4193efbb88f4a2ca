/*
 * Loads every cosmetic category from the skin DAO into a single state flow and rebuilds it after
 * each selection. Each category's enum entries become CosmeticDef rows, and buildItems merges them
 * with the stored unlocked ids and active id. The four lists are published together in one
 * assignment, so observers never see a partly filled state. Selecting a skin stores it first and
 * only then reloads, so the new active flag is read back from storage.
 */
package app.cosmetics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppTheme
import app.model.CardFrame
import app.model.Celebration
import app.model.CourtTheme
import app.serial.RunItem
import com.brarebex.data.db.dao.SkinDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CosmeticsViewModel(private val skinDao: SkinDao) : ViewModel() {
    /**
     * Holds four empty lists until the first load completes.
     */
    val uiState: MutableStateFlow<CollectionUiState> =
        MutableStateFlow(CollectionUiState(emptyList(), emptyList(), emptyList(), emptyList()))
    val uiStateFlow: StateFlow<CollectionUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch { loadCollections() }
    }

    private suspend fun loadCollections() {
        val courtSkins = buildItems(
            RunItem.COURT,
            CourtTheme.entries.map { CosmeticDef(it.name, it.label, it.description) }
        )
        val cardFrames = buildItems(
            RunItem.CARD_FRAME,
            CardFrame.entries.map { CosmeticDef(it.name, it.label, it.description) }
        )
        val scoreAnimations = buildItems(
            RunItem.SCORE_ANIMATION,
            Celebration.entries.map { CosmeticDef(it.name, it.label, it.description) }
        )
        val themes = buildItems(
            RunItem.THEME,
            AppTheme.entries.map { CosmeticDef(it.name, it.label, it.description) }
        )
        uiState.value = CollectionUiState(courtSkins, cardFrames, scoreAnimations, themes)
    }

    // The first definition is the default: always unlocked, and active while nothing is selected.
    private suspend fun buildItems(
        skinType: RunItem,
        defs: List<CosmeticDef>,
    ): List<CosmeticItem> {
        // Duplicate ids returned by the DAO collapse into one entry in the set.
        val unlockedIds = skinDao.getUnlockedIds(skinType).toSet()
        val activeId = skinDao.getActiveId(skinType)
        val defaultId = defs.firstOrNull()?.id
        // For example, defs A, B and C with stored unlocked ids {C} and no active id give A
        // unlocked and active, B locked, and C unlocked but inactive.
        return defs.map { def ->
            val id = def.id
            CosmeticItem(
                id = def.id,
                label = def.label,
                description = def.description,
                unlocked = id in unlockedIds || id == defaultId,
                active = activeId == id || (activeId == null && id == defaultId),
            )
        }
    }

    fun selectSkin(skinType: RunItem, id: String) {
        viewModelScope.launch {
            skinDao.setActive(skinType, id)
            viewModelScope.launch { loadCollections() }
        }
    }
}
