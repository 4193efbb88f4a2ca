package app.halloffame.ui

import kotlinx.coroutines.CoroutineScope

/** Loads the stored perfect runs (newest first) into [RunViewModel.runsState]. */
class RunsLoader(
   val consumer: RunViewModel
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // The whole list is replaced in one assignment, so collectors never see a partly filled
      // list.
      consumer.runsState.value = consumer.runDao.getPerfectRuns()
   }
}
