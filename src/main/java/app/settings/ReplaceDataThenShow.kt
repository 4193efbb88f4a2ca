package app.settings

import androidx.compose.material3.SnackbarHostState
import app.data.run.RunRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceDataThenShow(
    private val session: RunRepository?,
    private val repository: SnackbarHostState,
    private val title: String,
    private val message: String,
) : JobInvokable {
    override suspend operator fun invoke() {
        // Without a session nothing is cleared and the fallback message is shown.
        if (session != null) {
            // The title is shown only after the delete completes.
            // The delete runs on the IO dispatcher, as the screen's other data jobs do.
            withContext(Dispatchers.IO) { session.db.runDao().deleteAll() }
            repository.showSnackbar(title)
        } else {
            repository.showSnackbar(message)
        }
    }
}
