package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object QuizTimerPrefs {
    val quizTimerKey = intPreferencesKey("quiz_timer_seconds")

    // Available timer options in seconds
    val quizTimerOptions = listOf(0, 60, 90, 120, 180)

    /**
     * Emits seconds, 120 when unset; stored values are not checked against quizTimerOptions.
     */
    fun getQuizTimerPrefs(context: Context): Flow<Int> {
        val context = context.applicationContext
        return context.settingsDataStore.data
            .map { prefs ->
                prefs[quizTimerKey] ?: 120 // default 120s if not set
            }
    }

    /** Stores the quiz timer in seconds (one of quizTimerOptions, not checked here). */
    suspend fun setQuizTimer(context: Context, seconds: Int) {
        context.applicationContext.settingsDataStore.edit { it[quizTimerKey] = seconds }
    }
}
