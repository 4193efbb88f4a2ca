/*
 * Renders the campaign setup screen from a SetupUiState snapshot and a set of selection states
 * that the caller owns. While loading, it shows only a progress spinner. After that, it lays out a
 * scrollable column of sections, each gated by revealStep, so they animate in from step 1 through
 * step 6. Every section is handed the shared MutableState holders it needs, and the last one also
 * receives onContinue, so this function only wires the caller's state together.
 */
package app.campaign

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.GameMode
import app.model.Formation
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.model.Strategy
import app.ui.animation.StaggeredFadeIn as AnimatedSection
import app.ui.components.screenBackground
import kotlin.random.Random

@Composable
internal fun SetupScreenContent(padding: PaddingValues, uiState: State<SetupUiState>, selectedFormation: MutableState<Formation?>, selectedMode: MutableState<GameMode>, revealStep: IntState, view: View, selectedStyle: MutableState<Strategy>, selectedPerks: MutableState<Strategy?>, random: Random, selectedTournament: MutableState<League>, selectedOpponents: MutableState<ClosedFloatingPointRange<Float>>, selectedDifficulty: MutableState<PlayerTier>, onContinue: (Formation, Strategy, Strategy?, League, PlayerTier, GameMode, Int?, Int?, Boolean) -> Unit) {
    // While loading, only the spinner is drawn, inset by the scaffold padding, and the early
    // return skips the whole layout.
    if (uiState.value.loading) {
                CircularProgressIndicator(Modifier.padding(padding))
                return
            }

            // When nothing has been chosen yet, the first unlocked formation is used; first()
            // throws on an empty list, so unlockedFormations must be non-empty once loading is
            // false.
            val activeFormation = selectedFormation.value ?: uiState.value.unlockedFormations.first()

            // The background is applied before the inset padding, so it fills behind the system
            // bars; the 16.dp padding comes after verticalScroll, so it pads the scrolled content
            // rather than the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .screenBackground()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                val isThreeOnThree = selectedMode.value == GameMode.THREE_ON_THREE

                // Sections appear one after another as revealStep advances.
                AnimatedSection(revealStep.intValue >= 1) {
                    // The value returned by UnlockCardContent is invoked at once, inside this
                    // section.
                    UnlockCardContent(uiState, isThreeOnThree, activeFormation, view, selectedFormation)()
                }

                AnimatedSection(revealStep.intValue >= 2) {
                    CampaignInfoContent(uiState, view, selectedStyle, 0)()
                }

                // The perk section is shown only once TACTICIAN_2 is unlocked, and it shares
                // reveal step 2 with the style section, so both appear together.
                if (Perk.TACTICIAN_2 in uiState.value.unlockedPerks) {
                    AnimatedSection(revealStep.intValue >= 2) {
                        CampaignInfoContent(view, uiState, selectedPerks)()
                    }
                }

                AnimatedSection(revealStep.intValue >= 3) {
                    // This section receives the tournament and opponent-range states together with
                    // the shared Random.
                    FormationPickerSection(uiState, view, random, selectedTournament, selectedOpponents)
                }

                AnimatedSection(revealStep.intValue >= 4) {
                    CampaignInfoContent(uiState, view, selectedDifficulty, 2)()
                }

                // With no keys, remember builds this list once and keeps it for as long as this
                // call stays in the composition.
                val visibleModes = remember {
                    listOf(
                        GameMode.NONE,
                        GameMode.SINGLE_CONTINENT,
                        GameMode.RETRO_ONLY,
                        GameMode.MODERN_ONLY,
                        GameMode.LOW_RATED,
                        GameMode.NO_REPEAT_NATION,
                        GameMode.SALARY_CAP,
                        GameMode.GOLDEN_TOURNAMENT,
                        GameMode.THREE_ON_THREE,
                        GameMode.IRONMAN,
                    )
                }
                AnimatedSection(revealStep.intValue >= 5) {
                    ModeListSection(visibleModes, view, selectedMode)
                }

                AnimatedSection(revealStep.intValue >= 6, 24) {
                    // The resolved activeFormation is passed rather than selectedFormation, so the
                    // first-unlocked fallback also applies to the continue action.
                    ContinueSection(activeFormation, view, onContinue, selectedOpponents, random, selectedStyle, selectedPerks, selectedTournament, selectedDifficulty, selectedMode)
                }
            }
}
