package app.prefs

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether onboarding is done; the navigation root starts at "home" once it is. */
class ScreenState(val context: Context) {
    val completedFlow: Flow<Boolean?> = context.onboardingDataStore.data.map { it[ONBOARDING_COMPLETED_KEY] ?: false }
}
