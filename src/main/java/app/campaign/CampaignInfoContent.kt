/*
 * Builds one campaign setup section as composable content, chosen by mode: 0 shows the unlocked
 * style chips, 1 shows the halftime style chips under a short caption, and any other value shows
 * the difficulty chips with a tier description and a title-streak warning. Each section is a
 * Column holding a bold title and a LazyRow. The row items come from a remembered OpponentListRows
 * builder. The opponentLevel state is handed to those rows as their selection state, and the
 * difficulty section reads it back to choose its description.
 */
package app.campaign

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.PlayerTier
import com.brarebex.R

internal class CampaignInfoContent(
    private val campaignState: State<SetupUiState>,
    private val anchorView: View,
    private val opponentLevel: MutableState<*>,
    private val mode: Int,
) : @Composable () -> Unit {

    /**
     * Secondary form that takes the view first and always sets mode 1, the halftime section.
     */
    constructor(
        anchorView: View,
        campaignState: State<SetupUiState>,
        opponentLevel: MutableState<*>,
    ) : this(campaignState, anchorView, opponentLevel, 1)

    @Composable
    override fun invoke() {
        // Only 0 and 1 have their own branches, so 2, 3 or a negative mode all render the
        // difficulty section.
        when (mode) {
            0 -> {
                val arrangement = Arrangement.spacedBy(8.dp)
                Column(verticalArrangement = arrangement) {
                    Text(
                        stringResource(R.string.campaign_style_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Remembered under the keys campaignState and anchorView, so the same builder
                    // instance serves every recomposition until one of those two changes.
                    val rowContent = remember(campaignState, anchorView) {
                        // Mode 0 selects the unlockedStyles branch of OpponentListRows.
                        OpponentListRows(campaignState, anchorView, opponentLevel, 0)
                    }
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = rowContent,
                    )
                }
            }
            1 -> {
                val arrangement = Arrangement.spacedBy(8.dp)
                Column(verticalArrangement = arrangement) {
                    Text(
                        "Halftime Style",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        "Switch tactics at halftime, every match this campaign.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    val rowContent = remember(anchorView, campaignState) {
                        // The three-argument constructor puts opponentLevel into the rows'
                        // campaignState slot and campaignState into their infoState slot.
                        // OpponentListRows mode 1 expects that swap: it reads the styles from
                        // infoState and passes its campaignState slot to the chips as the
                        // selection.
                        OpponentListRows(anchorView, opponentLevel, campaignState)
                    }
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = rowContent,
                    )
                }
            }
            else -> {
                val arrangement = Arrangement.spacedBy(8.dp)
                Column(verticalArrangement = arrangement) {
                    Text(
                        stringResource(R.string.campaign_difficulty_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    val rowContent = remember(campaignState, anchorView) {
                        // Mode 3 has no branch of its own in OpponentListRows, so it reaches the
                        // else branch, which lists difficulties.
                        OpponentListRows(campaignState, anchorView, opponentLevel, 3)
                    }
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = rowContent,
                    )
                    // opponentLevel must hold a PlayerTier at this point, or the cast throws.
                    // Because this when has no else branch, it compiles only if these branches
                    // cover every tier.
                    val description = when (opponentLevel.value as PlayerTier) {
                        PlayerTier.Rookie -> "Weaker simulated opponents, generous pace."
                        PlayerTier.College -> "Easier-than-average simulated opponents."
                        PlayerTier.GLeague -> "A slight edge to simulated opponents."
                        PlayerTier.Pro -> "A fair, evenly-matched simulated campaign."
                        PlayerTier.AllStar -> "Tougher, higher-variance simulated opponents."
                        PlayerTier.Legend -> "The hardest simulated opponents this game has."
                    }
                    Text(
                        description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // For example, a streak of 2 gives the back-to-back label with +10%.
                    val titles = campaignState.value.currentStreak
                    // Title streaks make the next campaign harder
                    var streakLabel = ""
                    // A streak of zero or less leaves the label empty, so no streak line is drawn.
                    if (titles > 0) {
                        if (titles == 1) {
                            streakLabel = "Defending champion — opponents are +5% stronger"
                        } else {
                            if (titles == 2) {
                                streakLabel = "Back-to-back — opponents are +10% stronger"
                            } else {
                                if (titles == 3) {
                                    streakLabel = "Three-peat — opponents are +15% stronger, you score less"
                                } else {
                                    if (titles >= 4) {
                                        // For example, 6 titles gives "Dynasty (6 titles) —
                                        // opponents are much stronger".
                                        streakLabel =
                                            "Dynasty (" + titles + " titles) — opponents are much stronger"
                                    }
                                }
                            }
                        }
                    }
                    // The styled Text is emitted only when one of the branches above set a label.
                    if (streakLabel.length > 0) {
                        Text(
                            "\uD83D\uDD25 " + streakLabel,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
