package app.scores

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.prefs.highScoresDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Best score over the "local_high_scores" DataStore; one instance is shared by quiz, bingo and career. */
class HighScoreStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.highScoresDataStore

    /** The best score so far, 0 before any. */
    val bestScore: Flow<Int> = dataStore.data.map { it[BEST] ?: 0 }

    /** Keeps [score] if it beats the best so far. */
    suspend fun save(score: Int) {
        dataStore.edit { if (score > (it[BEST] ?: 0)) it[BEST] = score }
    }

    private companion object {
        val BEST = intPreferencesKey("best_score")
    }
}
