package app.season

/**
 * The phase of a season as the season screen shows it. SeasonViewModel holds the current one in a
 * single flow; the jobs replace it as the season moves on:
 * Starting → Simulating → Result → Development → TradeWindow (not in Ironman) → Simulating … and,
 * after the third tournament, Result → Summary.
 */
sealed class SeasonItem

/** No tournament has been started yet. */
object Starting : SeasonItem()

/** The next tournament is being simulated. */
object Simulating : SeasonItem()

/** The season screen's name for the phase. */
typealias SeasonPhase = SeasonItem
