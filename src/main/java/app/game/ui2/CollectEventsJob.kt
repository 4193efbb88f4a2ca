package app.game.ui2

import app.game.RoomEventCollector
import app.multiplayer.RoomClient

internal class CollectEventsJob(
    private val socket: RoomClient,
    private val viewModel: BingoViewModel,
) {
    // Handles incoming room events until the scope is cancelled.
    suspend operator fun invoke(): Nothing {
        // The return type Nothing holds because this collect never completes normally.
        socket.events.collect(RoomEventCollector(viewModel, 4))
    }
}
