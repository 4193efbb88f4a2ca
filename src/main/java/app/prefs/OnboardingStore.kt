/*
 * Holds the onboarding Preferences DataStore and its key flagging whether onboarding is done.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

// Define the Preferences DataStore top‐level extension
val Context.onboardingDataStore: DataStore<Preferences> by preferencesDataStore(name = "onboarding")

/**
 * It stays unset until written, so readers must choose a default for null.
 */
val ONBOARDING_COMPLETED_KEY = booleanPreferencesKey("completed")
