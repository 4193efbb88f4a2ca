package app.ui

// Imports of the composables of the kinds left out below (none of them is in the tree):
// import androidx.compose.runtime.Composer
// import androidx.compose.runtime.updateChangedFlags
// import app.career.CareerConfetti
// import app.court.ui.StatDivider
// import app.draft.DraftCompleteLoading
// import app.effects.ConfettiEffect
// import app.layout.VerticalSpacer
// import app.overlay.GameOverEffect
// import app.overlay.GameOverOverlay
// import app.ui.status.EmptyState
// import app.ui.status.LoadingPlaceholder
import com.brarebex.data.db.entity.HallOfFameEntity

/**
 * Kind selects the action. Kinds 0 and 10 return the first argument as Int, and 3 returns the id
 * of the second. All others compose a fixed composable with the first argument as Composer.
 *
 * Those other kinds are the restart lambdas of composables that take only the composer and its
 * changed flags. None of them is in the tree in that form (LoadingPlaceholder, EmptyState,
 * GameOverEffect, GameOverOverlay, CareerConfetti, VerticalSpacer and DraftCompleteLoading are
 * absent; StatDivider and AppHelpers' ConfettiEffect are source composables, whose restart lambdas
 * the Compose compiler generates), and nothing constructs those kinds: they stay as comments and
 * return Unit.
 */
class RowCallback(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The first argument is discarded and only kind matters.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override operator fun invoke(obj: Any?, obj2: Any?): Any? =
        when (this.kind) {
            0 -> obj as Int
            // Each composable gets changed flags derived from 1.
            // 1 -> LoadingPlaceholder(updateChangedFlags(1), obj as Composer)
            // 2 -> EmptyState(updateChangedFlags(1), obj as Composer)
            3 -> (obj2 as HallOfFameEntity).id
            // 4 -> ConfettiEffect(updateChangedFlags(1), obj as Composer)
            // 5 -> GameOverEffect(updateChangedFlags(1), obj as Composer)
            // 6 -> StatDivider(updateChangedFlags(1), obj as Composer)
            // 7 -> GameOverOverlay(updateChangedFlags(1), obj as Composer)
            // 8 -> CareerConfetti(updateChangedFlags(1), obj as Composer)
            // 9 -> VerticalSpacer(updateChangedFlags(1), obj as Composer)
            10 -> obj as Int
            // else -> DraftCompleteLoading(updateChangedFlags(1), obj as Composer)
            else -> Unit
        }
}
