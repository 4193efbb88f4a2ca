package app.betting

import app.model.Achievement

/** Hands [request] to the run finisher to unlock the achievement. */
internal suspend fun BettingViewModel.awaitRequest(
    request: Achievement,
) {
    // Suspends until unlockAchievement returns; its exceptions reach the caller.
    gameProgressRepository.unlockAchievement(request)
}
