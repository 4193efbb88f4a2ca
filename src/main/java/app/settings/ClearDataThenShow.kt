package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.datastore.preferences.core.edit
import app.prefs.CoinManager
import app.prefs.CoinsResetTransform
import app.prefs.coinsDataStore

class ClearDataThenShow(
    private val payload: CoinManager?,
    private val repository: SnackbarHostState,
    private val key: String,
) : JobInvokable {
    override suspend operator fun invoke() {
        // Without a CoinManager nothing is reset, but the snackbar still shows.
        payload?.let { local ->
            local.context.coinsDataStore.edit(CoinsResetTransform(local))
        }
        repository.showSnackbar(key)
    }
}
