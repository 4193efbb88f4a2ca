/*
 * Drives the Export / Import screen inside MainActivity. onExportImport skips onboarding, launches
 * the activity, waits for home and then swaps the activity's content for the settings screen. It
 * waits for the screen's title before running the test body. The first test seeds two runs, copies
 * them to the system clipboard, empties the table and imports them back, then puts plain text on
 * the clipboard to reach the failure message; a fresh launch then checks the history. The second
 * test writes a catalogue JSON into the cache directory and answers the document picker's request
 * with that file through Robolectric's activity shadow.
 */
package app.exportimport

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.model.League
import app.model.PlayerTier
import app.ui.support.ComposeSupport
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.RunEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Export / Import screen (route "export_import"'s content, drawn in MainActivity) as a user works it:
 * runs copied to the clipboard and imported back, a non-JSON clipboard, a catalogue file from the picker.
 */
// A tall screen, so that every card is on screen without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExportImportScreenTest : UiTest() {
    /**
     * Matches substrings, so texts such as a score inside a longer history row, or the failure
     * message followed by its error, are found.
     */
    override fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * The runs differ only by seed and timestamp; conceded is 168 plus the seed, so seeds 1 and 2
     * give the 196-169 and 196-170 rows the history check looks for.
     */
    private fun run(seed: Long, timestamp: Long) = RunEntity(
        formation = "Traditional", style = "Balanced", tournament = League.NBA, difficulty = PlayerTier.Pro,
        seed = seed, stagesWon = 2, totalScored = 196, totalConceded = 168 + seed.toInt(), champion = false,
        perfectRun = false, lockdownWin = false, matchesJson = "[]", xpEarned = 50, timestamp = timestamp,
    )

    private fun <T> onExportImport(block: (ActivityScenario<MainActivity>) -> T): T {
        runBlocking { skipOnboarding() }
        return ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitText("More")
            // Replaces the activity's whole content with the settings screen, so the test reaches
            // Export / Import without tapping through home.
            scenario.onActivity { it.setContent { ComposeSupport.SettingsScreen(app, {}, currentComposer, 0) } }
            awaitText("Export / Import")
            block(scenario)
        }
    }

    @Test
    fun runsGoToTheClipboardAndComeBackAndBadDataFails() {
        runBlocking { db.runDao().insertRun(run(1, 1_000)); db.runDao().insertRun(run(2, 2_000)) }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        onExportImport {
            compose.onNodeWithText("Export runs").performClick()
            awaitText("Copied run history to clipboard.")
            // The export is a JSON object that opens with its runs array.
            assertEquals(true, clipboard.primaryClip!!.getItemAt(0).text.startsWith("{\"runs\":["))

            // With the table emptied first, the reported count of 2 can only come from the
            // clipboard just filled.
            runBlocking { db.runDao().deleteAll() }
            compose.onNodeWithText("Import runs").performClick()
            awaitText("Imported 2 runs.")

            // Plain text that is not JSON must end in the failure message, not a count.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", "hello"))
            compose.onNodeWithText("Import runs").performClick()
            awaitText("Import failed: ")
        }
        // The history lists both imported runs.
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("History")
            compose.onNodeWithText("History").performClick()
            // A fresh launch reads the database after the imports; the summary counts both runs
            // and, since both were saved with perfectRun false, no perfect ones.
            awaitText("2 runs · 0 perfect")
            assertEquals(true, shown("196-169") && shown("196-170"))
        }
    }

    @Test
    fun aCatalogueFilePickedInTheSystemPickerImports() {
        val file = File(app.cacheDir, "picked-catalogue.json")
        file.writeText(
            """{"teams":[{"name":"Test Hoopers","tournament":"NBA","year":2001,"tier":"draft",
            "players":[{"name":"Ann","positions":["PG"],"rating":80},{"name":"Bo","positions":["C"],"rating":90}]}]}"""
        )
        onExportImport { scenario ->
            compose.onNodeWithText("Import catalogue").performClick()
            // Idling runs the click's work, so the picker launch is recorded before the shadow is
            // asked for it.
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val shadow = shadowOf(activity)
                val request = shadow.peekNextStartedActivityForResult()
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                // Answers the recorded request as the picker would, returning a file URI for the
                // cache file, which the screen then reads and imports as one team.
                shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            awaitText("Imported 1 teams.")
            // The team name from the written JSON shows the import reached the database.
            assertNotNull(runBlocking { db.teamDao().findByName("Test Hoopers") })
        }
    }
}
