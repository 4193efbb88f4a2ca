/*
 * A Reward variant that names the theme it grants.
 */
package app.model

data class ThemeUnlock(
    val themeName: String,
) : Reward()
