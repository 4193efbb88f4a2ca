package app.betting

import M.v2_2
import app.results.PlayerPropLine

class OverUnderLabel(val data: PlayerPropLine, val kind: Int) : k5.f_2 {
    override fun invoke(v: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as P.o_2
        val changed = (flags as Number).toInt()
        // Skipped through Q only when bit 0x10 is set, bit 0x01 is clear and composer.D() is true.
        if (changed and 0x11 == 0x10 && composer.D()) {
            composer.Q()
        } else {
            // kind 0 shows the over odds; any other value shows the under odds.
            when (kind) {
                0 -> v2_2.b(
                    "Over @ ${data.overOdds}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                else -> v2_2.b(
                    "Under @ ${data.underOdds}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
            }
        }
        return Unit
    }
}
