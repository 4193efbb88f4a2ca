package app.content

import app.ids.LineupPresets
import app.model.Formation

/** Setup defaults. */
object TeamPresets {
    /** The formation the co-op setup starts with when no formation is offered: the classic lineup. */
    val fallback: Formation = LineupPresets.traditional
}
