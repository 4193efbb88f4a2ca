/*
 * Exposes the Preferences DataStore named local_high_scores on any Context, plus a getter that
 * reaches it through the application object.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.brarebex.Swish16Application

val Context.highScoresDataStore: DataStore<Preferences> by preferencesDataStore(name = "local_high_scores")
fun getHighScoresStore(context: Swish16Application): DataStore<Preferences> =
    context
        .highScoresDataStore
