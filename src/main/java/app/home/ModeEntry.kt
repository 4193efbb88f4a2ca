/*
 * One mode button's icon content, its visible label and the action run on click.
 */
package app.home

import androidx.compose.runtime.Composable

internal data class ModeEntry(
    val icon: @Composable () -> Unit,
    val label: String,
    val onClick: () -> Unit,
)
