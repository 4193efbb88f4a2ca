package app.betting

import app.model.UnlockRequest

/** Hands [request] to the run finisher to unlock the achievement. */
internal suspend fun BettingViewModel.awaitRequest(
    request: UnlockRequest,
) {
    // Suspends until unlockAchievement returns; its exceptions reach the caller.
    runFinisher.unlockAchievement(request)
}
