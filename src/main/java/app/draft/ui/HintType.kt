package app.draft.ui

/** A hint that can be shown for a quiz player. */
enum class HintType { FIRST_LETTER, RATING, RATING_TIER, SECONDARY_POSITION }
