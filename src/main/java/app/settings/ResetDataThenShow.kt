package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.datastore.preferences.core.edit
import app.data.run.RunRepository
import app.prefs.CoinManager
import app.prefs.CoinsResetTransform
import app.prefs.coinsDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetDataThenShow(
    private val session: RunRepository?,
    private val payload: CoinManager?,
    private val repository: SnackbarHostState,
    private val key: String,
) : JobInvokable {
    override suspend operator fun invoke() {
        // Either step is skipped when its dependency is null; the snackbar shows regardless.
        withContext(Dispatchers.IO) { session?.db?.runDao()?.deleteAll() }
        payload?.let { local ->
            local.context.coinsDataStore.edit(CoinsResetTransform(local))
        }
        repository.showSnackbar(key)
    }
}
