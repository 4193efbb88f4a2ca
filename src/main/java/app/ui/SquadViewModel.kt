package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.data.run.DraftSimulator
import app.data.run.GameStateChecker
import app.ids.canFillSlot
import app.ids.hasEligiblePlayer
import app.ids.offerSquad
import app.ids.placePlayer
import app.ids.rerollSquad
import app.ids.rollBadges
import app.model.CourtLine
import app.model.DraftState
import app.model.Player
import com.brarebex.data.db.dao.AlbumDao
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import squad.SquadRefresh

/**
 * The draft of one campaign or season: the setup publishes the start state into [draftState] and
 * calls [refresh]; the draft screen then offers one team at a time, places the tapped or
 * auto-picked players by the draft rules, rerolls and undoes. Players rated 90 or more go into the
 * album when drafted.
 */
class SquadViewModel(
    private val draftRepository: DraftRepository,
    val albumDao: AlbumDao,
) : ViewModel() {

    /** The draft in progress; null until the setup starts one. */
    val draftState = MutableStateFlow<DraftState?>(null)

    val uiState = MutableStateFlow(DraftUiState())

    /** Events of the setup (a [SquadRefresh] per started draft). */
    val squadEvents = MutableStateFlow<SquadRefresh?>(null)

    /** Whether the finished draft starts a season instead of a single campaign. */
    var seasonMode: Boolean = false

    /** The draft before the last pick, for one undo. */
    var lastDraft: DraftState? = null

    /** The running lookup of the next team (refresh, reroll) or pending pick; one at a time. */
    var pickJob: Job? = null

    /** The tapped player waiting for the choice of one of several open slots. */
    var pendingSelection: Player?
        get() = uiState.value.pendingPlayer
        set(value) {
            uiState.update {
                it.copy(pendingPlayer = value, openSlotIndices = if (value == null) emptyList() else it.openSlotIndices)
            }
        }

    private val random = Random(System.nanoTime())

    /**
     * Offers the next team: up to six lookups (GameStateChecker.findMatch, each team offered is
     * marked as seen) until one has a player who fits an open slot. A draft with no player placed
     * yet is a new one, so the undo of an earlier draft is dropped.
     */
    fun refresh() {
        val state = draftState.value ?: return
        if (state.filledSlotCount == 0) {
            lastDraft = null
            uiState.value = DraftUiState()
        }
        pickJob?.cancel()
        pickJob = viewModelScope.launch {
            uiState.update { it.copy(loading = true, error = null) }
            val next = nextOffer(state)
            if (next != null) {
                draftState.value = next
            } else {
                uiState.update { it.copy(error = NO_TEAM) }
            }
            uiState.update { it.copy(loading = false) }
        }
    }

    /** Spends a reroll on another team; a reroll ends the chance to undo the last pick. */
    fun reroll() {
        val state = draftState.value ?: return
        if (state.rerollsLeft <= 0) return
        pickJob?.cancel()
        pickJob = viewModelScope.launch {
            uiState.update { it.copy(loading = true, error = null) }
            val team = GameStateChecker.findMatch(draftRepository, state, null)
            if (team == null) {
                uiState.update { it.copy(error = NO_TEAM) }
            } else {
                val rerolled = rerollSquad(state, team)
                // A rerolled team nobody of which fits is followed by further offers, at no cost.
                draftState.value = if (hasEligiblePlayer(rerolled)) rerolled else nextOffer(rerolled) ?: rerolled
                lastDraft = null
                uiState.update {
                    it.copy(pendingPlayer = null, openSlotIndices = emptyList(), canUndo = false)
                }
            }
            uiState.update { it.copy(loading = false) }
        }
    }

    /**
     * Places [player] in slot [slotIndex] when the draft rules allow it: the player may get
     * badges, a 90+ player is saved to the album, the power bars follow the lineup, and the next
     * team is offered while slots are still open.
     */
    fun pickPlayer(player: Player, slotIndex: Int) {
        val state = draftState.value ?: return
        if (!canFillSlot(slotIndex, state, player)) return
        val drafted = rollBadges(player, random)
        val next = placePlayer(slotIndex, state, drafted)
        lastDraft = state
        draftState.value = next
        val newSkills = drafted.skills - player.skills.toSet()
        uiState.update {
            it.copy(
                pendingPlayer = null,
                openSlotIndices = emptyList(),
                powerBars = optionsFor(next),
                canUndo = true,
                error = null,
                newSkillsToast = if (newSkills.isEmpty()) it.newSkillsToast
                    else "${drafted.name}: new skills ${newSkills.joinToString { skill -> skill.name }}",
            )
        }
        if (drafted.rating >= ALBUM_RATING) {
            viewModelScope.launch { SaveAlbumEntry(this@SquadViewModel, drafted).invoke() }
        }
        if (!next.allSlotsFilled) refresh()
    }

    /** "Roll for slot": picks a fitting player of the offered team by the tier's pick rule. */
    fun startAutoPick() {
        val state = draftState.value ?: return
        val picked = DraftSimulator.autoPick(state, random)
        if (picked == null) {
            uiState.update { it.copy(lastAutoPickToast = "No player of ${state.currentSquad?.name ?: "the team"} fits an open slot") }
            return
        }
        val (slot, player) = picked
        pickPlayer(player, slot)
        uiState.update { it.copy(lastAutoPickToast = "${player.name} drafted at ${state.slots[slot].position.name}") }
    }

    /** Restores the draft before the last pick, once. */
    fun undoLastPick() {
        pickJob?.cancel()
        val previous = lastDraft ?: return
        draftState.value = previous
        lastDraft = null
        uiState.update {
            it.copy(loading = false, pendingPlayer = null, openSlotIndices = emptyList(), powerBars = optionsFor(previous), canUndo = false)
        }
    }

    /** Sets aside an offered team none of whose players can be drafted and offers the next one. */
    fun endDraft() {
        val state = draftState.value ?: return
        draftState.value = state.copy(currentSquad = null)
        pendingSelection = null
        refresh()
    }

    /** Clears the auto-pick and new-skills snackbar texts once shown. */
    fun resetFilters() {
        uiState.update { it.copy(lastAutoPickToast = null, newSkillsToast = null) }
    }

    /** Offers teams until one has an eligible player (at most six lookups); null if none is found. */
    private suspend fun nextOffer(start: DraftState): DraftState? {
        var current = start
        repeat(OFFER_LOOKUPS) {
            val team = GameStateChecker.findMatch(draftRepository, current, null) ?: return null
            current = offerSquad(current, team)
            if (hasEligiblePlayer(current)) return current
        }
        return current
    }

    companion object {
        private const val OFFER_LOOKUPS = 6
        /** A drafted player of this rating or more goes into the album (the co-op draft too). */
        const val ALBUM_RATING = 90
        private const val NO_TEAM = "No team found for this tournament"

        /**
         * Power bars of a draft, 0..1: DEF from the players whose position plays at the rim or in
         * the paint, PLAY from the backcourt, SCORE from the wings (average rating / 100; a line
         * without players gives 0). No bars while no slot is filled.
         */
        fun optionsFor(draft: DraftState): Map<String, Double> {
            val drafted = draft.slots.mapNotNull { it.player }
            if (drafted.isEmpty()) return emptyMap()
            fun bar(vararg lines: CourtLine): Double {
                val average = drafted.filter { it.primaryPosition.line in lines }.map { it.rating }.average()
                return if (average.isNaN()) 0.0 else average / 100.0
            }
            return linkedMapOf(
                "DEF" to bar(CourtLine.RIM, CourtLine.PAINT),
                "PLAY" to bar(CourtLine.BACKCOURT),
                "SCORE" to bar(CourtLine.WING),
            )
        }
    }
}
