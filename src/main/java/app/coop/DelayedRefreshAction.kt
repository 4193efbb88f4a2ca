/*
 * After a 300 ms delay, reruns refreshOnlineMatch unless cancelled first.
 */
package app.coop

import kotlinx.coroutines.delay

class DelayedRefreshAction(private val viewModel: CoopViewModel) {
    suspend operator fun invoke() {
        delay(300)
        viewModel.refreshOnlineMatch()
    }
}
