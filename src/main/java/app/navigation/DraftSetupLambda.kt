/*
 * Builds a new draft from the chosen setup options, stores it in the squad view model and opens
 * the "draft" route. createState gets settings made from the difficulty plus the unlocked perks.
 * copy then overrides the tournament, difficulty, year bounds and halftime style. Before calling
 * refresh and navigating, the squad's season flag is set, any pending selection is cleared and a
 * new SquadRefresh event is posted.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.ids.createState
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.model.Strategy
import settings.DraftSettings
import app.campaign.SetupUiState
import app.campaign.SetupViewModel
import squad.SquadRefresh
import app.ui.SquadViewModel

public class DraftSetupLambda(
    @JvmField public val squadViewModel: SquadViewModel,
    @JvmField public val setupViewModel: SetupViewModel,
    @JvmField public val navController: NavHostController
) : (Formation, Strategy, Strategy?, League, PlayerTier, GameMode, Int?, Int?, Boolean) -> Unit {
  public override fun invoke(
    formationArg: Formation,
    style: Strategy,
    secondaryStyle: Strategy?,
    tournament: League,
    difficulty: PlayerTier,
    challengeMode: GameMode,
    firstValue: Int?,
    secondValue: Int?,
    seasonFlag: Boolean,
  ) {
    val formation = formationArg
    // first and second may be null.
    val first = firstValue
    val second = secondValue
    val seasonMode = seasonFlag
    val unlockedPerks = setupViewModel.uiState.value.unlockedPerks
    val squad = squadViewModel
    squad.seasonMode = seasonMode
    // Holding TACTICIAN_4 passes 1 as createState's last argument; otherwise it passes 0.
    val tacticianBonus = if (unlockedPerks.contains(Perk.TACTICIAN_4)) 1 else 0
    val draft = createState(formation, style, challengeMode,
        DraftSettings.from(difficulty, 0).withPerks(unlockedPerks), tacticianBonus)
        .copy(tournament = tournament, difficulty = difficulty, yearMin = first, yearMax = second,
            halftimeStyle = secondaryStyle)
    // The new draft is stored before the pending selection is cleared and before refresh and
    // navigation run.
    squad.draftState.value = draft
    squad.pendingSelection = null
    val refresh = SquadRefresh()
    squad.squadEvents.value = refresh
    squad.refresh()
    navController.navigate("draft")
  }
}
