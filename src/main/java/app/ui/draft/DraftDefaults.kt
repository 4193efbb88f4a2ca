package app.ui.draft

/** Defaults of the setup pickers. */
object DraftDefaults {
    /**
     * The rating slider's full range. A bound left at its end means "no limit"; the catalogue's
     * player ratings lie inside it.
     */
    val ratingRange: ClosedFloatingPointRange<Float> = 60f..99f
}
