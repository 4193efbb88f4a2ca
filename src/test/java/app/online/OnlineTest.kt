package app.online

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.draft.ui.GameViewModel
import app.draft.ui.OnlineFinishedResult
import app.draft.ui.OnlineLobby
import app.draft.ui.Playing
import app.draft.ui.ViewModelAction
import app.multiplayer.RoomClient
import app.result.Connected
import app.result.Success
import app.scores.HighScoreStore
import com.brarebex.MainActivity
import com.brarebex.standin.RoomServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Online quiz against the stand-in room server (stubs/): a join link opens the quiz lobby and joins
 * the other player's room, both play the same squads to the end and both see the result; a bingo
 * room created in the lobby is shown with its code, copied and shared with the server's join link.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class OnlineTest : UiTest() {
    private lateinit var server: RoomServer

    @Before
    fun serverAndOnboarding() = runBlocking<Unit> {
        skipOnboarding()
        server = RoomServer.start(0)
        // The one server setting, pointed at this test's stand-in server on this machine.
        RoomClient.serverUrl = "ws://127.0.0.1:${server.port}"
    }

    @After
    fun stopServer() = server.stop()

    private fun await(what: String, done: () -> Boolean) {
        try {
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); done() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; shown: ${texts()}", e)
        }
    }

    private fun roster(squad: String, year: Int): List<String> = runBlocking {
        val team = db.teamDao().getAll().first { it.name == squad && it.year == year && it.tier == "draft" }
        db.playerDao().getPlayersByTeam(team.id).map { it.name }
    }

    @Test
    fun aJoinLinkOpensTheQuizLobbyAndBothPlayersSeeTheResult() {
        // The other player (a second quiz client) creates a room.
        val host = GameViewModel(app.gameRepository, HighScoreStore(app), app)
        host.startOnlineGame()
        await("the host's connection") { host.uiState.value == OnlineLobby(Connected) }
        host.createRoom()
        await("the host's room") { (host.uiState.value as? OnlineLobby)?.lobby is Success }
        val code = host.code!!

        // The shared http link: the stand-in server's join page hands the phone the app link.
        val page = runBlocking {
            withContext(Dispatchers.IO) {
                OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port}/join?game=quiz&code=$code").build())
                    .execute().use { it.body!!.string() }
            }
        }
        val link = Regex("""href="(swish16://join[^"]*)"""").find(page)!!.groupValues[1]
        assertEquals("swish16://join?game=quiz&code=$code", link)

        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(open).use {
            // The link lands in the quiz lobby, joins the room, and both start the same squads.
            val header = Regex("""^Round (\d)/3 \u2014 (.+) \((\d+)\)$""")
            await("the first round") { texts().any { h -> header.find(h)?.groupValues?.get(1) == "1" } }
            val first = texts().firstNotNullOf { header.find(it) }.groupValues
            await("the host's first round") { host.uiState.value is Playing }
            assertEquals(first[2], (host.uiState.value as Playing).squadName)

            // Progress is relayed: the host sees how many the joiner has guessed.
            val names = roster(first[2], first[3].toInt())
            compose.onNode(hasSetTextAction()).performTextReplacement(names[0])
            compose.onNodeWithText("Guess").tap()
            await("the joiner's progress at the host") { (host.uiState.value as? Playing)?.opponentGuessed == 1 }

            // The host gives up every round: it scores 0 and waits for the joiner's result.
            repeat(3) {
                host.revealAllRound()
                ViewModelAction(host, 1)()
            }
            assertEquals(OnlineFinishedResult(0, 0, true), host.uiState.value)

            // The joiner names every player of the three squads.
            var score = 0
            for (round in 1..3) {
                await("round $round") { texts().any { h -> header.find(h)?.groupValues?.get(1) == "$round" } }
                val (_, squad, year) = texts().firstNotNullOf { header.find(it) }.destructured
                roster(squad, year.toInt()).filter { round > 1 || it != names[0] }.forEach { name ->
                    compose.onNode(hasSetTextAction()).performTextReplacement(name)
                    compose.onNodeWithText("Guess").tap()
                }
                score += roster(squad, year.toInt()).size
                await("the summary of round $round") { shown("Continue") }
                compose.onNodeWithText("Continue").tap()
            }
            await("the joiner's result") { shown("Your score: $score") && shown("Opponent score: 0") && shown("You win!") }
            await("the host's result") { host.uiState.value == OnlineFinishedResult(0, score, false) }
            host.reset()
        }
    }

    @Test
    fun aCreatedBingoRoomShowsItsCodeToCopyAndShareWithTheJoinLink() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            await("home") { shown("Bingo") }
            compose.onNodeWithText("Bingo").tap()
            await("the setup") { shown("Play Online") }
            compose.onNodeWithText("Play Online").tap()
            await("the lobby") { shown("Create room") }
            compose.onNodeWithText("Create room").tap()
            await("the room code") { shown("Share") }
            val code = texts()[texts().indexOf("Room code") + 1]
            assertTrue(code, Regex("[A-Z0-9]{6}").matches(code))

            compose.onNodeWithText("Copy").tap()
            await("copied") { shown("Copied") }
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

            compose.onNodeWithText("Share").tap()
            var chooser: Intent? = null
            scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(
                "Join my SWISH16 game! Room code: $code\nhttp://127.0.0.1:${server.port}/join?game=bingo&code=$code",
                send.getStringExtra(Intent.EXTRA_TEXT),
            )
        }
    }
}
