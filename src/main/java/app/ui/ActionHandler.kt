package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.cosmetics.CosmeticItem
import app.draft.ui.GameViewModel
import app.draft.ui.HintType
import app.draft.ui.Playing
import app.game.Finished
import app.model.Perk
import app.model.PerkUnlocks
import app.model.Player
import app.model.Slot
import app.navigation.HomeNavigationEffect
import app.perks.ProgressionUiState
import app.perks.ProgressionViewModel
import app.perks.UnlockPerkJob
import app.multiplayer.RoomClient
import app.prefs.ScreenState
import app.result.Success
import com.brarebex.data.db.entity.RunPlayerEntity
import finishrun.FinishRunViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callback type serves many screens. The kind value decides how first, second and third are
 * cast, so a kind paired with the wrong argument types fails with ClassCastException when invoked,
 * not when built.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Unit {

    /**
     * Builds kind 14. The stored order is view model, hint, card, which differs from this
     * constructor's parameter order, and the kind 14 branch reads the fields in that stored order.
     */
    constructor(viewModel: GameViewModel, card: Player, hint: HintType) : this(viewModel, hint, card, 14)

    override fun invoke() {
        when (kind) {
            0 -> {
                (first as View).performHapticFeedback(4)
                // The court slot's player (app.model.Player) is handed on as it is.
                (second as (Any?) -> Any?).invoke(third as Player)
            }
            1 -> {
                (first as View).performHapticFeedback(4)
                (third as MutableState<Any?>).value = second as String
            }
            2 -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as Finished).targetName)
            }
            3 -> {
                (first as View).performHapticFeedback(4)
                // Plain-text share through the system chooser, so the user picks the receiving
                // app. The text comes from the finished result's shareText.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, (third as Finished).shareText)
                val chooser = Intent.createChooser(intent, "Share result")
                (second as Context).startActivity(chooser)
            }
            // Left out: onboarding value type D4.OnboardingManager exists nowhere in the tree; nothing builds kind 4.
            4 -> {
            //     (first as View).performHapticFeedback(4)
            //     (third as Z_2<Any?>).value = second as OnboardingManager
            }
            5 -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as RunPlayerEntity).playerName)
            }
            // Left out: E4.ActionItem exists nowhere in the tree; nothing builds kind 6.
            6 -> {
            //     (first as View).performHapticFeedback(4)
            //     (second as () -> Any?).invoke()
            //     (third as ActionItem).onClick.invoke()
            }
            7 -> {
                // Finishes onboarding (stores the flag) and opens home.
                val job = HomeNavigationEffect(second as ScreenState, third as NavHostController)
                (first as CoroutineScope).launch(block = job)
            }
            8 -> {
                // Draft state can be null. The simulator only starts when there is a squad, but
                // navigation to "simulating" happens either way.
                val squad = (first as SquadViewModel).draftState.value
                if (squad != null) {
                    (third as FinishRunViewModel).start(squad)
                }
                val navController = second as NavHostController
                navController.navigate("simulating")
            }
            // Left out: C.GameSession and its H4.StartGameJob exist nowhere in the tree; nothing builds kind 9.
            9 -> {
            //     (first as View).performHapticFeedback(4)
            //     val job = StartGameJob(third as GameSession, null)
            //     u5.y_2.q(second as z5.e, null, job, 3)
            }
            10 -> {
                val code = first as String
                val length = code.length
                // The lobby status of a created room (app.result.Success) carries the room code.
                val lobby = second as Success
                val serverUrl: String
                // An empty game code adds no join link, so the message carries only the room code.
                if (length > 0) {
                    // The join link uses the lobby server's address (the one setting, RoomClient.serverUrl) with an http scheme
                    val index = RoomClient.serverUrl.indexOf("ws://")
                    serverUrl = "\n" + (if (index >= 0) RoomClient.serverUrl.replaceRange(index, 5 + index, "http://").toString()
                            else RoomClient.serverUrl) + "/join?game=" + code + "&code=" + lobby.code
                } else {
                    serverUrl = ""
                }
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Join my SWISH16 game! Room code: " + lobby.code + serverUrl)
                val chooser = Intent.createChooser(sendIntent, "Share room code")
                (third as Context).startActivity(chooser)
            }
            11 -> {
                (first as View).performHapticFeedback(4)
                (second as MutableFloatState).floatValue = 0.3f
                val toggle = third as MutableState<Any?>
                // The state must hold a Boolean; each tap inverts it.
                toggle.value = !(toggle.value as Boolean)
            }
            // Left out: K4.ScoreKeeper/SaveScoreJob/ScoreStore exist nowhere in the tree; nothing builds kind 12.
            12 -> {
            //     val keeper = first as ScoreKeeper
            //     val score = keeper.score
            //     // Adds a fixed 50 points, for example 120 becomes 170. History then appends
            //     // whatever score.value holds after this call.
            //     score.k(null, (score.value as Number).toInt() + 50)
            //     val history = keeper.scoreHistory
            //     history.k(null, (history.value as Collection<*>) + score.value)
            //     // Recalculation runs before the save job is launched, so the job starts after the
            //     // keeper is updated.
            //     keeper.recalculate()
            //     val job = SaveScoreJob(third as ScoreStore, null)
            //     u5.y_2.q(second as z5.e, null, job, 3)
            }
            13 -> {
                (first as View).performHapticFeedback(1)
                val vm = second as ProgressionViewModel
                val p = third as Perk
                val up = vm.uiState.value
                // A perk unlocks only with at least one available point and when
                // PerkUnlocks.canUnlockPerk accepts the already unlocked perks. Otherwise the tap
                // gives haptic feedback only.
                if (up.perkPointsAvailable > 0) {
                    if (PerkUnlocks.canUnlockPerk(p, up.unlockedPerks)) {
                        vm.viewModelScope.launch(block = UnlockPerkJob(vm, p))
                    }
                }
            }
            14 -> {
                val card = third as Player
                val view = first as GameViewModel
                val hint = second as HintType
                val s = view.uiState.value
                // Hints are recorded only while playing. Each card id maps to a LinkedHashSet, so
                // a repeated hint is stored once and the first-use order is kept.
                if (s is Playing) {
                    // The quiz keys its revealed hints by the player id as text and republishes
                    // the round (same time left) so the row shows the new hint.
                    val map = view.revealedHints
                    map.getOrPut(card.id.toString()) { LinkedHashSet() }.add(hint)
                    view.buildPlayingState(s.timeLeft)
                }
            }
            15 -> {
                // The index state may hold any Number and is narrowed to Int before the callback.
                val index = ((second as MutableState<*>).value as Number).toInt()
                val slot = (third as MutableState<*>).value as Slot
                (first as (Any?, Any?) -> Any?).invoke(index, slot)
            }
            // Left out: app.game2.PlayerOption exists nowhere in the tree; nothing builds kind 16.
            16 -> {
            //     (first as View).performHapticFeedback(4)
            //     (second as (Any?) -> Any?).invoke((third as PlayerOption).playerName)
            }
            else -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as CosmeticItem).id)
            }
        }
    }
}
