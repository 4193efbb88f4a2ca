package app.navigation

import H1.D_2
import X4.F_2
import app.ids.DraftRules
import app.model.DraftState
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.model.Strategy
import rules.TierRules
import app.campaign.SetupUiState
import app.campaign.SetupViewModel
import squad.SquadRefresh
import app.ui.SquadViewModel

/**
 * Builds a fresh draft from the setup choices and publishes it. It then clears the pending
 * selection, sends a refresh event and navigates to "draft".
 */
public class DraftSetupLambda(
    @JvmField public val squadViewModel: SquadViewModel,
    @JvmField public val setupViewModel: SetupViewModel,
    @JvmField public val navController: D_2
) : k5.k_2 {
  public override fun i(
    formationArg: Any?,
    style: Strategy,
    secondaryStyle: Strategy?,
    tournament: League,
    difficulty: PlayerTier,
    challengeMode: GameMode,
    firstValue: Any?,
    secondValue: Any?,
    seasonFlag: Any?,
  ): Any {
    val formation = formationArg as Formation
    // first and second may be null. seasonFlag must be a non-null Boolean or the cast throws.
    val first = firstValue as Int?
    val second = secondValue as Int?
    val seasonMode = seasonFlag as Boolean
    val unlockedPerks = setupViewModel.uiState.value.unlockedPerks
    val squad = squadViewModel
    // This is set before the draft is published. ActionLambda variant 0 later reads it to choose
    // between season and simulation.
    squad.seasonMode = seasonMode
    // Holding TACTICIAN_4 passes 1 as buildSquad's last argument; otherwise it passes 0.
    val tacticianBonus = if (unlockedPerks.contains(Perk.TACTICIAN_4)) 1 else 0
    val draft = DraftState.copyWith(
        DraftRules.buildSquad(formation, style, challengeMode,
            TierRules.forDifficulty(difficulty, 0).withPerks(unlockedPerks), tacticianBonus),
        tournament, difficulty, null, 0, null, null, null, null,
        null, first, second, secondaryStyle, 36851)
    val draftFlow = squad.mutableDraft
    draftFlow.k(null, draft)
    squad.pendingSelection = null
    val refresh = SquadRefresh()
    val eventsFlow = squad.squadEvents
    eventsFlow.k(null, refresh)
    squad.refresh()
    D_2.l(navController, "draft", null, 6)
    return F_2.a
  }
}
