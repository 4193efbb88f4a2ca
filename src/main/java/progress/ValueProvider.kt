package progress

import T4.RunSummary
import androidx.compose.runtime.State

/** Progress-bar value over [state]: kind 1 = CampaignProgress value/target, 17 = the stats level progress. */
class ValueProvider(private val state: State<*>, private val kind: Int) : () -> Float {
    override fun invoke(): Float = when (kind) {
        1 -> (state.value as CampaignProgress).let { if (it.target > 0) it.value.toFloat() / it.target else 0f }
        else -> (state.value as RunSummary).levelProgress.toFloat()
    }
}
