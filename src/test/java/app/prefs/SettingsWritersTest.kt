package app.prefs

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.court.ui.SoundPlayer
import app.main.SecondFlagEffect
import app.settings.PreferenceFlow
import app.startup.PrefSyncStep
import app.startup.PrefToggleStep
import app.startup.PrefWriteStep
import com.brarebex.Swish16Application
import com.brarebex.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsWritersTest {
    private val app: Swish16Application = ApplicationProvider.getApplicationContext()

    @Before
    fun open() = runBlocking {
        // The application seeds the catalogue at start; let it finish before the database closes.
        app.appJob.join()
    }

    @After
    fun close() {
        app.database.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun togglesWriteTheInverseOfTheirValue() = runBlocking {
        val settings = app.settingsDataStore.data

        // Music: the root's first flag, flipped by PrefToggleStep with the flag's current state.
        val music = PreferenceFlow(settings, 2).first()
        PrefToggleStep(app, mutableStateOf(music)).run()
        assertEquals(!music, PreferenceFlow(settings, 2).first())

        // Sound: the second flag, flipped by PrefSyncStep; its effect switches tap sounds.
        val sound = PreferenceFlow(settings, 0).first()
        PrefSyncStep(app, mutableStateOf(sound)).run()
        assertEquals(!sound, PreferenceFlow(settings, 0).first())
        SecondFlagEffect(mutableStateOf(!sound))()
        assertEquals(!sound, SoundPlayer.enabled)

        // Dark mode: PrefWriteStep stores the inverse of the theme in use as the override.
        val dark = settings.first()[PrefKeys.darkModeKey] ?: false
        PrefWriteStep(app, dark).run()
        assertEquals(!dark, PreferenceFlow(settings, 4).first())
    }

    @Test
    fun completingOnboardingFlipsTheCompletedFlag() = runBlocking {
        val screenState = ScreenState(app)
        app.onboardingDataStore.edit { it.remove(ONBOARDING_COMPLETED_KEY) }
        assertFalse(screenState.completedFlow.first()!!)

        app.onboardingDataStore.edit(CompleteOnboardingEdit(screenState))
        assertTrue(screenState.completedFlow.first()!!)
    }
}
