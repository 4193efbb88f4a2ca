package app.ui

/** A text to show on screen. */
data class UiText(val text: String)
