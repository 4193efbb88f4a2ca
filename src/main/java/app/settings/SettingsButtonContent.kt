package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import com.brarebex.R

/**
 * Composable content for the settings buttons, the info text and the snackbar, selected by [variant].
 */
class SettingsButtonContent(val variant: Int) : Function3<Any, Composer, Int, Unit> {
    companion object {
        @JvmField val ImportPlayersButton  = SettingsButtonContent(0)
        @JvmField val ResetCatalogueButton = SettingsButtonContent(1)
        @JvmField val CopyHistoryButton    = SettingsButtonContent(2)
        @JvmField val ImportHistoryButton  = SettingsButtonContent(3)
        @JvmField val HistoryInfoText      = SettingsButtonContent(4)
        @JvmField val ConfirmLabelButton   = SettingsButtonContent(5)
        @JvmField val CancelLabelButton    = SettingsButtonContent(6)
        @JvmField val ResetLabelButton     = SettingsButtonContent(7)
        @JvmField val SecondaryLabelButton = SettingsButtonContent(8)
        @JvmField val WarningLabelButton   = SettingsButtonContent(9)
        @JvmField val TertiaryLabelButton  = SettingsButtonContent(10)
        @JvmField val DangerLabelButton    = SettingsButtonContent(11)
        @JvmField val ImportLabelButton    = SettingsButtonContent(12)
        @JvmField val ExportLabelButton    = SettingsButtonContent(13)
        @JvmField val SaveLabelButton      = SettingsButtonContent(14)
        @JvmField val SnackbarContent      = SettingsButtonContent(15)
        @JvmField val DefaultLabelButton   = SettingsButtonContent(16)
    }

    /**
     * All variants except 4 and 15 skip through composer.skipToGroupEnd() when changed masked with 17 equals 16
     * and composer.skipping allows it; otherwise they emit text through Text.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (variant) {
            // Variants 0 to 3 pass a fixed literal, so only the composer argument and the trailing
            // flags change between calls.
            0 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                "Import player database",
                style = LocalTextStyle.current
            ) }
            1 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                "Reset to built-in catalogue",
                style = LocalTextStyle.current
            ) }
            2 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                "Copy run history to clipboard",
                style = LocalTextStyle.current
            ) }
            3 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                "Import run history from clipboard",
                style = LocalTextStyle.current
            ) }
            // The receiver is read as PaddingValues and applied as padding, then 16 more is added around the
            // text.
            4 -> {
                val padding = receiver as PaddingValues
                var flags = changed
                // If the caller left bits 6 of changed unset, they are filled in from
                // composer.changed(padding): 4 if it reports a change, otherwise 2.
                if (changed and 6 == 0) flags = changed or if (composer.changed(padding)) 4 else 2
                // The skip test here uses 19 and 18 on the widened flags, so a changed padding
                // forces the text to be emitted again.
                if (flags and 19 == 18 && composer.skipping) composer.skipToGroupEnd() else {
                    // The style comes from MaterialTheme.typography (bodyMedium) and is passed through as
                    // the text style.
                    val style = invokeComposableForResult(composer) { MaterialTheme.typography }.bodyMedium
                    invokeComposable(composer) { Text(
                        "SWISH16 stores your draft history, album, and achievements locally on this device. No account is required to play offline. Online multiplayer modes relay only in-memory room/matchmaking state through the server — see nba_design.md for scope.",
                        modifier = Modifier
                            .padding(
                                padding).padding(
                                16.dp
                            ).verticalScroll(
                            rememberScrollState()
                        ),
                        style = style
                    ) }
                }
            }
            // Variants 5 to 16 look up their label with stringResource on every emission, so the text
            // follows the current resources.
            5 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_confirm),
                style = LocalTextStyle.current
            ) }
            6 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_cancel),
                style = LocalTextStyle.current
            ) }
            // Variants 7, 10, 12 and 14 colour the label with the theme's error colour,
            // and pass 131066 instead of 131070 as the last flag.
            7 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_reset),
                color = MaterialTheme.colorScheme.error
            ) }
            // Variants 8 and 9 use that same colour at 0.7 alpha.
            8 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_secondary),
                color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
            ) }
            9 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_warning),
                color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
            ) }
            10 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_tertiary),
                color = MaterialTheme.colorScheme.error
            ) }
            11 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_default),
                style = LocalTextStyle.current
            ) }
            12 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_danger),
                color = MaterialTheme.colorScheme.error
            ) }
            13 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_default),
                style = LocalTextStyle.current
            ) }
            14 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_tertiary),
                color = MaterialTheme.colorScheme.error
            ) }
            // The receiver must be a SnackbarData; it is handed unchanged to Snackbar.
            15 -> {
                val data = receiver as SnackbarData
                var flags = changed
                // As in variant 4, unset receiver bits are filled from composer.changed(data) before the
                // skip test.
                if (changed and 6 == 0) flags = changed or if (composer.changed(data)) 4 else 2
                // Only flags and 14 are forwarded, so Snackbar sees just the bits that describe
                // data.
                if (flags and 19 == 18 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Snackbar(
                    data
                ) }
            }
            else -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { Text(
                stringResource(R.string.taktik_button_default),
                style = LocalTextStyle.current
            ) }
        }
    }
}
