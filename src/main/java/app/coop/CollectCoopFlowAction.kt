package app.coop

import app.multiplayer.RoomClient
import app.game.RoomEventCollector

class CollectCoopFlowAction(
    private val coopChannel: RoomClient,
    private val viewModel: CoopViewModel,
) {
    /** Collects the room's events until the connection's flow ends or the caller is cancelled. */
    suspend operator fun invoke() {
        coopChannel.events.collect(RoomEventCollector(viewModel, 7))
    }
}
