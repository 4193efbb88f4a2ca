package app.startup

import kotlinx.coroutines.delay

/**
 * Holds the splash on screen for a fixed minimum time.
 */
class SplashDelayStep {
    suspend operator fun invoke() {
        // A minimum of 3200 ms: SeedingJobStep waits for this and seeding, whichever ends later.
        delay(3200L)
    }
}
