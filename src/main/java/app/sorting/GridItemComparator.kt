package app.sorting

import com.brarebex.data.db.entity.AlbumEntity

/**
 * Order of the album cards in a page grid (SettingsEffects variant 4). The original order is not in
 * the tree: best rating first, then by player name.
 */
class GridItemComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as AlbumEntity
        val second = b as AlbumEntity
        val byRating = second.rating.compareTo(first.rating)
        return if (byRating != 0) byRating else first.playerName.compareTo(second.playerName)
    }
}
