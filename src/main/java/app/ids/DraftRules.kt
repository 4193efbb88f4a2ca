/*
 * Runs a squad draft as pure functions over an immutable DraftState. createState builds the empty
 * lineup, offerSquad or rerollSquad put a squad on offer, and placePlayer moves one of its players
 * into a slot and clears the offer. The slot checks each combine three tests: position
 * compatibility, a name not already used, and the active challenge's restriction. placePlayer
 * rejects any move that canFillSlot refuses, so callers should check first. Used names, nations
 * and team ids build up in the state and feed later checks.
 */
package app.ids

import app.model.DraftState
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.PlayerBadge
import app.model.Player
import app.model.PlayerTier
import app.model.PositionMatcher
import app.model.Slot
import app.model.Squad
import app.model.Strategy
import app.shared.calculateRating
import kotlin.random.Random
import settings.DraftSettings

/**
 * Builds the starting state. Three-on-three always uses its own formation and allows at most one
 * reroll; Ironman allows none.
 */
fun createState(
    formation: Formation,
    style: Strategy,
    challenge: GameMode = GameMode.NONE,
    config: DraftSettings,
    extraRerolls: Int = 0,
): DraftState {
    val startFormation = if (challenge == GameMode.THREE_ON_THREE) LineupPresets.gauntletThree else formation
    // The sum is floored at zero before the mode caps apply. For example, base 2 plus extra 3
    // gives 5, three-on-three cuts that to 1, and a sum of -1 becomes 0.
    var rerolls = (config.baseRerolls + extraRerolls).coerceAtLeast(0)
    rerolls = when (challenge) {
        GameMode.THREE_ON_THREE -> rerolls.coerceAtMost(1)
        GameMode.IRONMAN -> 0
        else -> rerolls
    }
    // Every slot starts empty, one per position of the chosen formation, in formation order.
    val slots = startFormation.slots.map { position -> Slot(position, null) }
    return DraftState(
        startFormation,
        style,
        League.OLYMPICS,
        PlayerTier.Pro,
        challenge,
        slots,
        rerolls,
        emptySet(),
        emptySet(),
        null,
        emptySet(),
        emptySet(),
        null,
        null,
        150,
        null,
        null,
    )
}

internal fun containsPlayerName(state: DraftState, player: Player): Boolean {
    // Names are compared trimmed and lowercased, so "  Alex " and "alex" count as the same player.
    val normalizedName = normalizedName(player)
    return normalizedName in state.usedPlayerNames
}

fun canFillSlot(index: Int, state: DraftState, player: Player): Boolean {
    // An index outside the lineup is refused rather than throwing.
    val slot = state.slots.getOrNull(index) ?: return false
    if (slot.hasPlayer) return false
    if (player.positions.none { position -> PositionMatcher.isCompatible(position, slot.position) }) return false
    if (containsPlayerName(state, player)) return false
    return isAllowedByChallenge(state, player)
}

fun canFillAnySlot(state: DraftState, player: Player): Boolean {
    // Position and emptiness are tested per slot, but the name and challenge tests do not depend
    // on the slot, so they are applied once.
    return state.slots.any { slot -> !slot.hasPlayer && player.positions.any { position -> PositionMatcher.isCompatible(position, slot.position) } }
        && !containsPlayerName(state, player)
        && isAllowedByChallenge(state, player)
}

/**
 * Checks whether [incoming] could take slot [index] once the player currently in it is released.
 * Replacements are not possible in Ironman.
 */
fun canReplaceSlot(index: Int, state: DraftState, incoming: Player): Boolean {
    if (state.challengeMode == GameMode.IRONMAN) return false
    val slot = state.slots.getOrNull(index) ?: return false
    if (incoming.positions.none { position -> PositionMatcher.isCompatible(position, slot.position) }) return false
    // Builds a hypothetical state with the current occupant removed, so the incoming player is
    // judged as if the slot were free.
    val slots = state.slots.toMutableList()
    slots[index] = slot.copy(player = null)
    // Releasing the outgoing player frees their nation and name, so a replacement may share them.
    // The slot is not required to be occupied, and an empty slot simply frees nothing.
    var usedNations = state.usedNations
    val outgoing = slot.player
    if (outgoing != null) {
        val nation = outgoing.nation
        if (!nation.isBlank()) {
            usedNations = usedNations - nation
        }
    }
    val usedNames = if (outgoing != null) state.usedPlayerNames - normalizedName(outgoing) else state.usedPlayerNames
    if (normalizedName(incoming) in usedNames) return false
    return isAllowedByChallenge(
        state.copy(slots = slots, usedNations = usedNations, usedPlayerNames = usedNames),
        incoming,
    )
}

internal fun openSlotsFor(state: DraftState, player: Player): List<Int> {
    // A name already in use rules out every slot, so the result is empty without scanning.
    if (containsPlayerName(state, player)) return emptyList()
    return state.slots.indices.filter { index ->
        val slot = state.slots[index]
        !slot.hasPlayer &&
            player.positions.any { position -> PositionMatcher.isCompatible(position, slot.position) } &&
            isAllowedByChallenge(state, player)
    }
}

fun hasEligiblePlayer(state: DraftState): Boolean {
    // With no squad on offer this is false.
    return state.currentSquad?.players.orEmpty().any { player -> canFillAnySlot(state, player) }
}

internal fun normalizedName(player: Player): String {
    return player.name.trim().lowercase()
}

internal fun regionOf(nation: String): String {
    // Any nation not listed, including a blank one, falls into "Europe".
    return when (nation) {
        "United States", "Mexico", "USA", "Canada" -> "North America"

        "Panama", "St. Vincent & Grenadines", "Puerto Rico", "Dominican Republic", "Colombia",
        "Argentina", "US Virgin Islands", "Jamaica", "Cuba", "Haiti", "Venezuela", "Bahamas",
        "Uruguay", "Belize", "Brazil", "Saint Lucia" -> "Americas"

        "Cape Verde", "Morocco", "Democratic Republic of the Congo", "South Sudan", "DR Congo",
        "Nigeria", "Senegal", "Tanzania", "Cameroon", "DRC", "Mali", "Congo", "Egypt", "Gabon",
        "Ghana", "Cabo Verde", "Tunisia", "Angola" -> "Africa"

        "Australia", "South Korea", "Philippines", "New Zealand", "Iran", "China",
        "Japan" -> "Asia/Oceania"

        else -> "Europe"
    }
}

/**
 * Applies the active challenge's restriction to [player]. Challenge modes are matched by their
 * declaration order.
 */
fun isAllowedByChallenge(state: DraftState, player: Player): Boolean {
    val year = player.year
    val nation = player.nation
    return when (state.challengeMode.ordinal) {
        9, 8, 0, 7 -> true
        4 -> player.rating <= 85
        // A blank nation never counts as a repeat.
        5 -> nation.isBlank() || nation !in state.usedNations
        // A year of 0 passes both year restrictions.
        2 -> year == 0 || year < 2000
        3 -> year == 0 || year >= 2000
        // Compares the player's computed rating, not the stored rating field, against the
        // remaining budget.
        6 -> player.calculateRating() <= state.remainingBudget
        1 -> {
            // All placed players must come from a single region.
            val regions = state.slots.mapNotNull { slot -> slot.player }.map { placed -> regionOf(placed.nation) }.toSet()
            // The first placed player fixes the region, and later players must match it. A placed
            // player with a blank nation still counts as Europe, but an incoming blank nation
            // always passes.
            regions.isEmpty() || (regions.size == 1 && regions.first() == regionOf(nation)) || nation.isBlank()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

fun placePlayer(index: Int, state: DraftState, player: Player): DraftState {
    // Throws IllegalArgumentException for any move canFillSlot refuses.
    require(canFillSlot(index, state, player))
    val slots = state.slots.toMutableList()
    slots[index] = slots[index].copy(player = player)
    val nation = player.nation
    // Clearing currentSquad means one pick per offered squad, so a new squad must be offered next.
    return state.copy(
        slots = slots,
        usedTeamIds = state.usedTeamIds + player.teamId,
        currentSquad = null,
        usedNations = if (!nation.isBlank()) state.usedNations + nation else state.usedNations,
        usedPlayerNames = state.usedPlayerNames + normalizedName(player),
    )
}

fun rerollSquad(state: DraftState, squad: Squad): DraftState {
    val rerolls = state.rerollsLeft
    // With no rerolls left this throws IllegalArgumentException with the given message, and the
    // state is unchanged.
    require(rerolls > 0) { "No rerolls remaining" }
    return state.copy(
        rerollsLeft = rerolls - 1,
        seenTeamIds = state.seenTeamIds + squad.teamId,
        currentSquad = squad,
    )
}

fun offerSquad(state: DraftState, squad: Squad): DraftState {
    // Works like a reroll without spending one; both mark the squad's team as seen.
    return state.copy(
        seenTeamIds = state.seenTeamIds + squad.teamId,
        currentSquad = squad,
    )
}

/**
 * Gives a player without badges a random set of them; each badge is rolled separately and is more
 * likely the higher the player's rating is above 70.
 */
fun rollBadges(player: Player, rng: Random): Player {
    if (player.skills.isEmpty()) {
        val badges = ArrayList<PlayerBadge>()
        for (badge in PlayerBadge.entries) {
            val roll = rng.nextDouble()
            // Each percentage point above 70 adds one percent. A rating of 85 gives 0.15 per
            // badge, and a rating of 70 or below gives 0, so the player never gains badges.
            val chance = ((player.rating - 70) * 0.01).coerceAtLeast(0.0)
            if (roll < chance) {
                badges.add(badge)
            }
        }
        // If no badge was rolled, the original player is returned unchanged, so a later call can
        // roll again.
        if (badges.isNotEmpty()) {
            return player.copy(skills = badges)
        }
    }
    return player
}
