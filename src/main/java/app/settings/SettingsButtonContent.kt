package app.settings

import M.D2_2
import M.E2_2
import M.W1
import M.W_2
import M.Y_2
import M.g2_2
import M.v2_2
import com.brarebex.R
import y.N_2

/**
 * Composable content for the settings buttons, the info text and the snackbar, selected by [variant].
 */
class SettingsButtonContent(val variant: Int) : Function3<Any, P.o_2, Int, Unit> {
    companion object {
        val ImportPlayersButton  = SettingsButtonContent(0)
        val ResetCatalogueButton = SettingsButtonContent(1)
        val CopyHistoryButton    = SettingsButtonContent(2)
        val ImportHistoryButton  = SettingsButtonContent(3)
        val HistoryInfoText      = SettingsButtonContent(4)
        val ConfirmLabelButton   = SettingsButtonContent(5)
        val CancelLabelButton    = SettingsButtonContent(6)
        val ResetLabelButton     = SettingsButtonContent(7)
        val SecondaryLabelButton = SettingsButtonContent(8)
        val WarningLabelButton   = SettingsButtonContent(9)
        val TertiaryLabelButton  = SettingsButtonContent(10)
        val DangerLabelButton    = SettingsButtonContent(11)
        val ImportLabelButton    = SettingsButtonContent(12)
        val ExportLabelButton    = SettingsButtonContent(13)
        val SaveLabelButton      = SettingsButtonContent(14)
        val SnackbarContent      = SettingsButtonContent(15)
        val DefaultLabelButton   = SettingsButtonContent(16)
    }

    /**
     * All variants except 4 and 15 skip through composer.Q() when changed masked with 17 equals 16
     * and composer.D() allows it; otherwise they emit text through v2_2.b.
     */
    override fun invoke(receiver: Any, composer: P.o_2, changed: Int) {
        when (variant) {
            // Variants 0 to 3 pass a fixed literal, so only the composer argument and the trailing
            // flags change between calls.
            0 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                "Import player database", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
            1 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                "Reset to built-in catalogue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
            2 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                "Copy run history to clipboard", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
            3 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                "Import run history from clipboard", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
            // The receiver is read as N_2 and applied as padding, then 16 more is added around the
            // text.
            4 -> {
                val padding = receiver as N_2
                var flags = changed
                // If the caller left bits 6 of changed unset, they are filled in from
                // composer.g(padding): 4 if it reports a change, otherwise 2.
                if (changed and 6 == 0) flags = changed or if (composer.g(padding)) 4 else 2
                // The skip test here uses 19 and 18 on the widened flags, so a changed padding
                // forces the text to be emitted again.
                if (flags and 19 == 18 && composer.D()) composer.Q() else {
                    // The style comes from the composition local E2_2.a and is passed through as
                    // the text style.
                    val style = (composer.l(E2_2.a) as D2_2).k
                    v2_2.b(
                        "SWISH16 stores your draft history, album, and achievements locally on this device. No account is required to play offline. Online multiplayer modes relay only in-memory room/matchmaking state through the server — see nba_design.md for scope.",
                        M5.l_2.X(
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.a_2.i(b0.l_2.a, padding),
                                16
                            ),
                            M5.l_2.R(composer)
                        ),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65532
                    )
                }
            }
            // Variants 5 to 16 look up their label with q0.c_2.N on every emission, so the text
            // follows the current resources.
            5 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            6 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            // Variants 7, 10, 12 and 14 colour the label with the w colour of the W_2 from Y_2.a,
            // and pass 131066 instead of 131070 as the last flag.
            7 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_reset, composer), null, (composer.l(Y_2.a) as W_2).w, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
            )
            // Variants 8 and 9 use that same colour with 0.7f passed to i0.u_2.b.
            8 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_secondary, composer), null,
                i0.u_2.b(0.7f, (composer.l(Y_2.a) as W_2).w), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
            9 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_warning, composer), null,
                i0.u_2.b(0.7f, (composer.l(Y_2.a) as W_2).w), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
            10 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_tertiary, composer), null, (composer.l(Y_2.a) as W_2).w, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
            )
            11 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            12 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_danger, composer), null, (composer.l(Y_2.a) as W_2).w, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
            )
            13 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            14 -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_tertiary, composer), null, (composer.l(Y_2.a) as W_2).w, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
            )
            // The receiver must be a W1; it is handed unchanged to g2_2.b.
            15 -> {
                val data = receiver as W1
                var flags = changed
                // As in variant 4, unset receiver bits are filled from composer.g(data) before the
                // skip test.
                if (changed and 6 == 0) flags = changed or if (composer.g(data)) 4 else 2
                // Only flags and 14 are forwarded, so g2_2.b sees just the bits that describe
                // data.
                if (flags and 19 == 18 && composer.D()) composer.Q() else g2_2.b(
                    data, null, null, 0L, 0L, 0L, 0L, 0L, composer, flags and 14
                )
            }
            else -> if (changed and 17 == 16 && composer.D()) composer.Q() else v2_2.b(
                q0.c_2.N(R.string.taktik_button_default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
        }
    }
}
