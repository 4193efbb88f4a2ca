package app.startup

import app.prefs.LocaleManager

/**
 * Runs the [LocaleManager]'s suspend loader once.
 */
class PreloadStep(private val seeder: LocaleManager) {
    /**
     * The returned key is discarded; the call is made only for its side effects.
     */
    suspend operator fun invoke() {
        seeder.languageKey()
    }
}
