package app.serial

/** The kinds of cosmetic a player unlocks and equips; stored by name in the skin tables. */
enum class RunItem { COURT, THEME, CARD_FRAME, SCORE_ANIMATION }
