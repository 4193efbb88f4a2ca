package app.startup

import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Waits for the application's seeding job and the minimum splash delay,
 * then sets [flagState] to true.
 */
class SeedingJobStep(
    private val application: Swish16Application,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Started before the join so the delay and seeding overlap; seeding taking 1 s still waits
        // 3200 ms total.
        val splashAnimation = scope.async { SplashDelayStep().invoke() }
        application.appJob.join()
        splashAnimation.await()
        // Set only after both the seeding job and the delay have finished.
        flagState.value = true
    }
}
