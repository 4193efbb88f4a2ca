package app.settings

import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class StartRunImport(
    private val status: MutableState<String>,
    private val app: Swish16Application,
    private val text: String,
    private val json: Json,
) : JobInvokable {
    override suspend operator fun invoke() {
        status.value = "Importing…"
        withContext(Dispatchers.IO) {
            // ImportRunsJob catches its own errors and sets the final status, so this only moves
            // the work to IO.
            ImportRunsJob(status, app, text, json).invoke()
        }
    }
}
