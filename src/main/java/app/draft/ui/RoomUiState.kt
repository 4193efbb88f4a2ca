package app.draft.ui

/** What the quiz screen shows (abstract, not sealed: the Java state classes extend it). */
abstract class RoomUiState

/** Setup: no game yet (the initial state, and after reset). */
object Loading : RoomUiState()

/** Squads are being loaded. */
object DraftLoading : RoomUiState()
