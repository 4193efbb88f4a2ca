package app.coop

import app.coop.EntityHolder
import app.game.RoomEventCollector

class CollectCoopFlowAction(
    private val coopChannel: EntityHolder,
    private val viewModel: CoopViewModel,
) {
    /**
     * Returns Nothing because collecting the events never finishes normally; it ends only by an
     * exception such as cancellation.
     */
    suspend operator fun invoke(): Nothing {
        coopChannel.events.collect(RoomEventCollector(viewModel, 7))
    }
}
