package app.startup

import app.prefs.LocaleManager

/**
 * Runs the [LocaleManager]'s suspend loader once.
 */
class PreloadStep(private val seeder: LocaleManager) {
    /**
     * Applies the stored language; the call is made only for that side effect.
     */
    suspend operator fun invoke() {
        seeder.loadAndApplyLanguage()
    }
}
