/*
 * Composable text for one player prop line: kind 0 shows the over odds as "Over @ " plus the
 * value, and any other kind shows the under odds the same way with "Under @ ".
 */
package app.betting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.util.compose.invokeComposable
import app.results.PlayerPropLine

class OverUnderLabel(val data: PlayerPropLine, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * v is never read; the text depends only on data and kind.
     */
    override fun invoke(v: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (flags as Number).toInt()
        // Skipped through Q only when bit 0x10 is set, bit 0x01 is clear and composer.skipping is true.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> invokeComposable(composer) {
                    Text(
                        "Over @ ${data.overOdds}"
                    )
                }
                else -> invokeComposable(composer) {
                    Text(
                        "Under @ ${data.underOdds}"
                    )
                }
            }
        }
        return Unit
    }
}
