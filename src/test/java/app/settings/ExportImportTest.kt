/*
 * Drives the Export / Import jobs directly against the app's database and clipboard. Each job
 * reports through the shared status state, which is checked along with the stored rows. Runs are
 * exported, the table is emptied, and the runs are imported back, then imported again to force a
 * failure. A catalogue file is imported, replaced with bad text, and then reset.
 */
package app.settings

import app.AppTest

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.model.League
import app.model.PlayerTier
import com.brarebex.data.db.entity.RunEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Export / Import screen's jobs, called as its buttons and picker call them. */
@RunWith(RobolectricTestRunner::class)
class ExportImportTest : AppTest() {
    /**
     * Every job writes its message here, and it is read only after runBlocking has returned.
     */
    private val status = mutableStateOf("")
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * No id is passed, so the database assigns one; the two runs differ in seed, champion flag and
     * timestamp.
     */
    private fun run(seed: Long, champion: Boolean, timestamp: Long) = RunEntity(
        formation = "1-2-2", style = "Balanced", tournament = League.NBA, difficulty = PlayerTier.Pro,
        seed = seed, stagesWon = 3, totalScored = 300, totalConceded = 280, champion = champion,
        perfectRun = false, lockdownWin = false, matchesJson = "[]", xpEarned = 120, timestamp = timestamp,
    )

    @Test
    fun exportsRunHistoryToTheClipboardAndImportsItBack() {
        // Read back after the inserts so that the ids the database assigned are part of the later
        // comparison.
        val runs = runBlocking {
            db.runDao().insertRun(run(7, true, 1_000))
            db.runDao().insertRun(run(8, false, 2_000))
            db.runDao().getAll()
        }
        // "Export runs": scope first.
        runBlocking { ClipboardImportAction(this, app, status, json, app)() }
        assertEquals("Copied run history to clipboard.", status.value)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the opening of the JSON is checked: an object whose first key is a runs array.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("{\"runs\":["))

        runBlocking { db.runDao().deleteAll() }
        // "Import runs": context first.
        runBlocking { ClipboardImportAction(app, this, status, json, app)() }
        assertEquals("Imported 2 runs.", status.value)
        // The whole entities must match, ids included.
        assertEquals(runs, runBlocking { db.runDao().getAll() })

        // Importing the same runs again collides on their ids and reports the failure.
        runBlocking { ClipboardImportAction(app, this, status, json, app)() }
        assertTrue(status.value.startsWith("Import failed: "))
        // The failed import leaves the two rows as they were.
        assertEquals(2, runBlocking { db.runDao().getAll() }.size)
    }

    @Test
    fun importsAPickedCatalogueAndResetsToTheBuiltInOne() = runBlocking {
        val file = File(app.cacheDir, "custom-catalogue.json")
        // Ratings 80 and 90 should average to 85; the team's unknown "extra" key must not stop the
        // import.
        file.writeText(
            """{"teams":[{"name":"Test Hoopers","tournament":"NBA","year":2001,"tier":"draft","extra":1,
            "players":[{"name":"Ann","positions":["PG"],"rating":80},{"name":"Bo","positions":["C"],"rating":90}]}]}"""
        )
        StartCatalogueImport(status, app, Uri.fromFile(file), app)()
        assertEquals("Imported 1 teams.", status.value)
        val team = db.teamDao().findByName("Test Hoopers")!!
        assertEquals(85, team.avgRating)
        // Sorted, so player order does not matter; the stored normalized names are lowercase.
        assertEquals(listOf("ann", "bo"), db.playerDao().getPlayersByTeam(team.id).map { it.nameNormalized }.sorted())

        file.writeText("not json")
        StartCatalogueImport(status, app, Uri.fromFile(file), app)()
        // Text that is not JSON must give a failure status rather than throw.
        assertTrue(status.value.startsWith("Catalogue import failed: "))

        resetCatalogueSuspend(status, app)
        assertEquals("Reset to the built-in catalogue.", status.value)
        // The reset drops the imported team.
        assertNull(db.teamDao().findByName("Test Hoopers"))
    }
}
