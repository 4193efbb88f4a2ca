package app.game

import app.data.dao.PlayerDetail

/** A total order on players (name, then id), so both devices sort a pool the same way. */
class PlayerComparator : Comparator<PlayerDetail> {
    override fun compare(a: PlayerDetail, b: PlayerDetail): Int =
        compareValuesBy(a, b, { it.name }, { it.id })
}
