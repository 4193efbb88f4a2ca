package app.season

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.ids.canReplaceSlot
import app.ids.normalizedName
import app.ids.placePlayer
import app.model.Perk
import app.model.Player
import app.prefs.CoinManager
import app.results.ContractAction
import app.results.SeasonState
import app.results.TradeRecord
import app.shared.calculateRating
import com.brarebex.Swish16Application
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Owns the season flow: the season state, the screen state and the unlocked trainer perks.
 */
class SeasonViewModel(
    val catalogueRepository: DraftRepository,
    val gameProgress: app.data.run.RunFinisher,
    val coinManager: CoinManager,
    val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {
    /**
     * Only the job classes write these mutable flows. The UI reads the read-only views.
     */
    val seasonState = MutableStateFlow<SeasonState?>(null)
    val season = seasonState.asStateFlow()

    /** The one phase flow of the season screen (see [SeasonItem]). */
    val screenState = MutableStateFlow<SeasonItem>(Starting)
    val screen = screenState.asStateFlow()

    /**
     * PerkLoadJob fills this before the first tournament, and every advance reads it.
     */
    var unlockedPerks: Set<Perk> = emptySet()

    /** Plays the next tournament of the current season, if one is running. */
    fun finishSeason() {
        // This does nothing when no season exists.
        val state = seasonState.value ?: return
        // Simulating stays on screen until the job sets the Result phase.
        screenState.value = Simulating
        viewModelScope.launch {
            // The job works on the state captured above, not on later changes to seasonState.
            SeasonAdvanceJob(state, this@SeasonViewModel).run()
        }
    }

    /** From a tournament's result: player development, or the summary once the season is over. */
    fun showDevelopment() = task(this, 0)()

    /**
     * Leaves the current step: from development ([from] = 0) to the trade window (Ironman: the next
     * tournament); from the trade window ([from] = null) to the next tournament.
     */
    fun proceed(from: Int?) = task(this, if (from == 0) 1 else 2)()

    /**
     * Trades [player], a candidate of the open trade window, into the lineup. He takes the slot of
     * the weakest starter he can replace (canReplaceSlot: position, name and mode rules, never in
     * Ironman); his cost (calculateRating) must fit the window's budget and a trade must be left.
     * The trade is recorded for this window and the window shows the lower budget, one more trade
     * used and the candidate gone. Every contract [action] makes the same swap and is kept on the
     * record.
     */
    fun onPlayerAction(player: Player, action: ContractAction) {
        val state = seasonState.value ?: return
        val window = screenState.value as? TradeWindow ?: return
        if (window.tradesUsed >= window.tradesAllowed) return
        val cost = player.calculateRating()
        if (cost > window.budget) return
        // Trades after tournament n (index n - 1 once the season has moved on) belong to window n - 1.
        val windowIndex = state.currentTournamentIndex - 1
        if (windowIndex < 0) return
        val draft = state.draftState
        val index = draft.slots.indices
            .filter { canReplaceSlot(it, draft, player) }
            .minByOrNull { draft.slots[it].player?.rating ?: Int.MIN_VALUE }
            ?: return
        val outgoing = draft.slots[index].player
        // The outgoing player's slot, name and nation are released, then the newcomer is placed
        // with the draft's own bookkeeping.
        val released = if (outgoing == null) draft else {
            val slots = draft.slots.toMutableList()
            slots[index] = slots[index].copy(player = null)
            draft.copy(
                slots = slots,
                usedNations = if (outgoing.nation.isBlank()) draft.usedNations else draft.usedNations - outgoing.nation,
                usedPlayerNames = draft.usedPlayerNames - normalizedName(outgoing),
            )
        }
        val traded = placePlayer(index, released, player)
        val record = TradeRecord(outgoing, player, windowIndex, action, cost)
        // tradesUsed holds one list per window, by window index.
        val windows = state.tradesUsed.toMutableList()
        while (windows.size <= windowIndex) windows.add(emptyList())
        windows[windowIndex] = windows[windowIndex] + record
        seasonState.value = state.copy(draftState = traded, tradesUsed = windows)
        screenState.value = window.copy(
            candidates = window.candidates.filter { it != player },
            budget = window.budget - cost,
            tradesUsed = window.tradesUsed + 1,
        )
    }

    /**
     * The current title streak (leading won runs), the progress level a new season plays with:
     * it sets the opponents' strength and the XP streak bonus of every tournament.
     */
    internal suspend fun titleStreak(): Int {
        val application = coinManager.context.applicationContext as? Swish16Application ?: return 0
        return application.runRepository.countLeadingMatches()
    }
}
