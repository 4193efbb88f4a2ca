package app.game

/** What the Guess Who screen shows. */
sealed class GameResult

/** Setup: no game yet (the initial state, and after reset). */
data object GameLobby : GameResult()

/** An online match started; the target is being picked. */
data object GameLoading : GameResult()

/** No player fits the chosen tier. */
data object NoPlayerFound : GameResult()
