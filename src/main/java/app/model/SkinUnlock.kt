/*
 * A Reward variant that names the skin it grants.
 */
package app.model

data class SkinUnlock(
    val skinName: String,
) : Reward()
