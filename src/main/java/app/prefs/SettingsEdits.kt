package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

// The edit blocks handed to DataStore.edit by the settings toggles and the onboarding screen.
// Each writes one Boolean key and nothing else.

/** Writes the music flag (the root's first flag, toggled by PrefToggleStep). */
fun ToggleLambda(enabled: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[PrefKeys.musicEnabledKey] = enabled
}

/** Writes the sound-effects flag (the root's second flag, toggled by PrefSyncStep). */
fun SyncLambda(enabled: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[PrefKeys.soundEnabledKey] = enabled
}

/** Writes the stored dark-mode override (toggled by PrefWriteStep with the theme in use). */
fun EventBadgeLambda(enabled: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[PrefKeys.darkModeKey] = enabled
}

/**
 * Marks onboarding as done in the onboarding store; [screenState] reads the same flag back as
 * completedFlow.
 */
@Suppress("UNUSED_PARAMETER")
fun CompleteOnboardingEdit(screenState: ScreenState): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[ONBOARDING_COMPLETED_KEY] = true
}
