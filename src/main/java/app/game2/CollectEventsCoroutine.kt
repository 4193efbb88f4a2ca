/*
 * Passes every room event to a RoomEventCollector bound to the view model, and never returns
 * normally.
 */
package app.game2

import app.multiplayer.RoomClient
import app.game.RoomEventCollector

suspend fun collectEvents(
    room: RoomClient,
    viewModel: CareerViewModel,
): Nothing {
    room.events.collect(RoomEventCollector(viewModel, 5))
}
