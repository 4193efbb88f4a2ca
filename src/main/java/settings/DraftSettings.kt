package settings

/** The rules a draft starts with: the rerolls it is given before a mode's own cap (see createState). */
data class DraftSettings(val baseRerolls: Int = 3)
