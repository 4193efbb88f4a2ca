package app.prefs

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LocaleManager(private val context: Context) {
    companion object {
        // Selectable language tags; an empty tag follows the system language
        val supportedLanguages = listOf("", "en", "pl", "pt", "es", "fr", "de", "it", "ar", "ja", "ko", "zh")

        /**
         * An empty tag passes an empty locale list, which clears the app's own locales so the
         * system language applies again.
         */
        private fun applyLocales(tag: String) {
            val locales = if (tag.isEmpty()) {
                LocaleListCompat.getEmptyLocaleList()
            } else {
                // A comma-separated tag gives a list in priority order, e.g. "pt,en" yields
                // Portuguese, then English.
                val localeList = tag.split(",").map { Locale.forLanguageTag(it) }
                LocaleListCompat.create(*localeList.toTypedArray())
            }
            AppCompatDelegate.setApplicationLocales(locales)
        }
    }

    private val languageKey = stringPreferencesKey("language")

    /** Stored language tag, empty when none is set */
    val languageFlow: Flow<String> = context.languageDataStore.data
        .map { prefs ->
            prefs[languageKey] ?: ""
        }

    /** Reads the stored language and applies it */
    suspend fun loadAndApplyLanguage() {
        val lang = languageFlow.first()
        applyLocales(lang)
    }

    /** Saves the new language and applies it */
    suspend fun saveLocale(tag: String) {
        // Persisted before applying, so a later loadAndApplyLanguage restores the same language.
        context.languageDataStore.edit { prefs ->
            prefs[languageKey] = tag
        }
        applyLocales(tag)
    }
}
