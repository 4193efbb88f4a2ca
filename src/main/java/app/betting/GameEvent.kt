package app.betting

/**
 * A phase of the predictions screen: [EmptyState] (intro, pick a tournament), [Loading], [LoadFailed],
 * [Betting] (a match open for bets), [Reveal] (the settled match) and [FinishedState].
 */
abstract class GameEvent

/** The intro: no tournament running yet. */
object EmptyState : GameEvent() {
    override fun toString(): String = "Intro"
}

/** The AI draft and the campaign simulation are running. */
object Loading : GameEvent() {
    override fun toString(): String = "Loading"
}

/** The AI draft found no team, so no tournament could be played. */
object LoadFailed : GameEvent() {
    override fun toString(): String = "LoadFailed"
}
