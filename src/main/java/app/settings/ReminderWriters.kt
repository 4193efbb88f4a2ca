package app.settings

import androidx.datastore.preferences.core.edit
import app.prefs.DailyReminderPrefs
import app.prefs.FeaturePrefs
import app.prefs.dailyReminderDataStore
import app.prefs.weeklyMissionsReminderDataStore

/** Stores the daily-challenge reminder switch; [DailyReminderPrefs.enabled] reads it back. */
suspend fun setDailyReminderSuspend(prefs: DailyReminderPrefs, enabled: Boolean) {
    prefs.context.dailyReminderDataStore.edit { it[prefs.enabledKey] = enabled }
}

/** Stores the weekly-missions reminder switch; [FeaturePrefs.featureFlow] reads it back. */
suspend fun setWeeklyMissionsReminderSuspend(prefs: FeaturePrefs, enabled: Boolean) {
    prefs.context.weeklyMissionsReminderDataStore.edit { it[prefs.key] = enabled }
}
