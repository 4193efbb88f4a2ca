package app.ui

import app.model.Player
import com.brarebex.data.db.entity.AlbumEntity

/**
 * Saves the picked player as an album entry; [AlbumEntity.collectedAt] is the current time in epoch millis.
 */
class SaveAlbumEntry(val viewModel: SquadViewModel, val pick: Player) {
    /**
     * Position is stored as its enum name. collectedAt is the wall-clock time when this runs.
     */
    suspend operator fun invoke() {
        viewModel.albumDao.insert(
            AlbumEntity(
                playerName = pick.name,
                position = pick.primaryPosition.name,
                rating = pick.rating,
                nation = pick.nation,
                seasonYear = pick.year,
                collectedAt = System.currentTimeMillis(),
            ),
        )
    }
}
