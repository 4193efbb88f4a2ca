package app.settings

import androidx.datastore.preferences.core.Preferences
import app.prefs.PrefKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * One Boolean setting read from the settings store's [source]: variant 4 the dark-mode override
 * (emits nothing until it is stored, so a collector's initial null stands for "follow the
 * system"), 2 the music flag, any other the sound flag; both flags are on until written.
 */
fun PreferenceFlow(source: Flow<Preferences>, variant: Int): Flow<Boolean> = when (variant) {
    4 -> source.mapNotNull { it[PrefKeys.darkModeKey] }
    2 -> source.map { it[PrefKeys.musicEnabledKey] ?: true }
    else -> source.map { it[PrefKeys.soundEnabledKey] ?: true }
}.distinctUntilChanged()
