package app.rundetail

import com.brarebex.data.db.entity.RunEntity

/** Filter chips of the run history; the route keeps the chosen one and filters the runs with [matches]. */
enum class RunFilter(val label: String) {
    ALL("All"),
    CHAMPIONS("Champion"),
    PERFECT("Perfect"),
    ELIMINATED("Eliminated");

    fun matches(run: RunEntity): Boolean = when (this) {
        ALL -> true
        CHAMPIONS -> run.champion
        PERFECT -> run.perfectRun
        ELIMINATED -> !run.champion
    }
}
