package app.result

/** Status of an online lobby, shared by every online mode's lobby screen. */
sealed class LobbyStatus

/** Connecting to the room server (also: hosting a room being set up). */
data object Connecting : LobbyStatus()

/** Looking for an opponent (quick match). */
data object Searching : LobbyStatus()

/** Joining a room by its code. */
data object Joining : LobbyStatus()

/** Connected to the server, no room yet. */
data object Connected : LobbyStatus()

/** A room was created: its code can be shared. */
data class Success(val code: String) : LobbyStatus()

/** Matched with an opponent; the game is loading. */
data object Loading : LobbyStatus()

/** The lobby failed, with the text to show. */
data class Failure(val message: String) : LobbyStatus()
