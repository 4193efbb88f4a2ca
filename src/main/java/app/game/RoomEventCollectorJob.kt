package app.game

import app.multiplayer.RoomClient

// Forwards every event of the room client to the game's handler; never completes normally.
internal class RoomEventCollectorJob(
    private val client: RoomClient,
    private val viewModel: GameViewModel,
) {
    suspend fun run() {
        // This suspends until the events flow ends or the calling coroutine is cancelled.
        client.events.collect(RoomEventCollector(viewModel, 0))
    }
}
