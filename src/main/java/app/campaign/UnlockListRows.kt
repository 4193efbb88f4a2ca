package app.campaign

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.Formation

/**
 * Formation chips of the setup's formation card. In 3-on-3 ([compact]) only the forced formation
 * [team] is offered; otherwise every unlocked formation. [team] is the formation in use, so its
 * chip shows selected; a tap gives haptic feedback and stores the formation in [selection].
 */
internal class UnlockListRows(
    private val unlockInfo: State<SetupUiState>,
    private val compact: Boolean,
    private val team: Formation,
    private val view: View,
    private val selection: MutableState<*>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val formations = if (compact) listOf(team) else unlockInfo.value.unlockedFormations
        scope.items(formations.size) { i ->
            val formation = formations[i]
            FilterChip(
                selected = formation == team,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    @Suppress("UNCHECKED_CAST")
                    (selection as MutableState<Formation?>).value = formation
                },
                label = { Text(formation.name) },
            )
        }
    }
}
