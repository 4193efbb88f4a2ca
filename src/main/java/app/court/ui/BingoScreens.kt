package app.court.ui

import com.brarebex.R

/** The short sounds the game plays (SoundPlayer), each a raw resource loaded at start. */
enum class BingoScreens(@JvmField val resId: Int) {
    TAP(R.raw.tap),
    REJECT(R.raw.reject),
    SCORE(R.raw.score),
    BUZZER(R.raw.buzzer);

    companion object {
        @JvmField
        val ALL: Iterable<BingoScreens> = entries.toList()
    }
}
