package app.ui

import B4.Finished
import C.GameSession
import D4.OnboardingManager
import E4.ActionItem
import G4.NavigateJob
import H4.StartGameJob
import I4.Lobby
import K4.SaveScoreJob
import K4.ScoreKeeper
import app.perks.ProgressionUiState
import app.perks.ProgressionViewModel
import app.perks.UnlockPerkJob
import M4.GameViewModel
import M4.Hint
import M4.PlayingState
import P.Z_2
import P.c0_2
import finishrun.FinishRunViewModel
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.entity.RunPlayerEntity
import app.prefs.GameRepository
import app.prefs.ScoreStore
import app.model.DraftState
import app.model.Perk
import app.model.PerkUnlocks
import kotlinx.coroutines.launch
import app.model.PlayerCard
import app.model.Slot
import app.game2.PlayerOption
import app.cosmetics.CosmeticItem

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
    constructor(viewModel: GameViewModel, card: PlayerCard, hint: Hint) : this(viewModel, hint, card, 14)

    override fun invoke() {
        when (kind) {
            0 -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke(third as PlayerCard)
            }
            1 -> {
                (first as View).performHapticFeedback(4)
                (third as Z_2<Any?>).value = second as String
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
            4 -> {
                (first as View).performHapticFeedback(4)
                (third as Z_2<Any?>).value = second as OnboardingManager
            }
            5 -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as RunPlayerEntity).playerName)
            }
            6 -> {
                (first as View).performHapticFeedback(4)
                (second as () -> Any?).invoke()
                (third as ActionItem).onClick.invoke()
            }
            7 -> {
                val job = NavigateJob(second as GameRepository, third as H1.D_2, null)
                u5.y_2.q(first as z5.e, null, job, 3)
            }
            8 -> {
                // Draft state can be null. The simulator only starts when there is a squad, but
                // navigation to "simulating" happens either way.
                val squad = (first as SquadViewModel).draftState.value
                if (squad != null) {
                    (third as FinishRunViewModel).start(squad)
                }
                val options = ConfigAction(16)
                val navController = second as H1.D_2
                H1.D_2.l(navController, "simulating", H1.g.f(options), 4)
            }
            9 -> {
                (first as View).performHapticFeedback(4)
                val job = StartGameJob(third as GameSession, null)
                u5.y_2.q(second as z5.e, null, job, 3)
            }
            10 -> {
                val code = first as String
                val length = code.length
                val lobby = second as Lobby
                val serverUrl: String
                // An empty game code adds no join link, so the message carries only the room code.
                if (length > 0) {
                    // The join link uses the lobby server's address with an http scheme
                    val index = "ws://203.0.113.10:9223".indexOf("ws://")
                    serverUrl = "\n" + (if (index >= 0) "ws://203.0.113.10:9223".replaceRange(index, 5 + index, "http://").toString()
                            else "ws://203.0.113.10:9223") + "/join?game=" + code + "&code=" + lobby.roomCode
                } else {
                    serverUrl = ""
                }
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Join my SWISH16 game! Room code: " + lobby.roomCode + serverUrl)
                val chooser = Intent.createChooser(sendIntent, "Share room code")
                (third as Context).startActivity(chooser)
            }
            11 -> {
                (first as View).performHapticFeedback(4)
                (second as c0_2).i(0.3f)
                val toggle = third as Z_2<Any?>
                // The state must hold a Boolean; each tap inverts it.
                toggle.value = !(toggle.value as Boolean)
            }
            12 -> {
                val keeper = first as ScoreKeeper
                val score = keeper.score
                // Adds a fixed 50 points, for example 120 becomes 170. History then appends
                // whatever score.value holds after this call.
                score.k(null, (score.value as Number).toInt() + 50)
                val history = keeper.scoreHistory
                history.k(null, (history.value as Collection<*>) + score.value)
                // Recalculation runs before the save job is launched, so the job starts after the
                // keeper is updated.
                keeper.recalculate()
                val job = SaveScoreJob(third as ScoreStore, null)
                u5.y_2.q(second as z5.e, null, job, 3)
            }
            13 -> {
                (first as View).performHapticFeedback(1)
                val vm = second as ProgressionViewModel
                val p = third as Perk
                val up = vm.uiState.value as ProgressionUiState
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
                val card = third as PlayerCard
                val view = first as GameViewModel
                val hint = second as Hint
                val s = view.uiState.value
                // Hints are recorded only while playing. Each card id maps to a LinkedHashSet, so
                // a repeated hint is stored once and the first-use order is kept.
                if (s is PlayingState) {
                    val map = view.usedHints
                    map.getOrPut(card.id) { LinkedHashSet() }.add(hint)
                    view.onHintsChanged(s.round)
                }
            }
            15 -> {
                // The index state may hold any Number and is narrowed to Int before the callback.
                val index = ((second as Z_2<*>).value as Number).toInt()
                val slot = (third as Z_2<*>).value as Slot
                (first as (Any?, Any?) -> Any?).invoke(index, slot)
            }
            16 -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as PlayerOption).playerName)
            }
            else -> {
                (first as View).performHapticFeedback(4)
                (second as (Any?) -> Any?).invoke((third as CosmeticItem).id)
            }
        }
    }
}
