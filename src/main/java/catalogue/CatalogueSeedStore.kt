/*
 * Keeps a DataStore flag recording whether stored teams came from a user import.
 */
package catalogue

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.catalogueSeedDataStore by preferencesDataStore(name = "catalogue_seed_meta")
val USER_IMPORTED_CATALOGUE_KEY = booleanPreferencesKey("user_imported_catalogue")
