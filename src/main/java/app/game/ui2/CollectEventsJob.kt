package app.game.ui2

import app.game.events.BingoEventCollector
import app.transport.LocalTransport

internal class CollectEventsJob(
    private val socket: LocalTransport,
    private val viewModel: BingoViewModel,
) {
    // Handles incoming room events until the scope is cancelled.
    suspend operator fun invoke(): Nothing {
        // The return type Nothing holds because this collect never completes normally.
        socket.branch.collect(BingoEventCollector(viewModel, 4))
    }
}
