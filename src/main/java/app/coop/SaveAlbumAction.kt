/*
 * Saves a picked player's card to the album table: name, primary position, rating, nation, year
 * and the current time in milliseconds.
 */
package app.coop

import com.brarebex.data.db.entity.AlbumEntity
import app.model.Player

class SaveAlbumAction(private val viewModel: CoopViewModel, private val albumSource: Player) {
    suspend operator fun invoke() {
        viewModel.albumDao.insert(
            AlbumEntity(albumSource.name, albumSource.primaryPosition.name, albumSource.rating, albumSource.nation, albumSource.year, System.currentTimeMillis())
        )
    }
}
