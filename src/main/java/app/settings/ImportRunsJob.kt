package app.settings

import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ImportRunsJob(
    private val status: MutableState<String>,
    private val app: Swish16Application,
    private val text: String,
    private val json: Json,
) : JobInvokable {
    override suspend operator fun invoke() {
        try {
            // A decode error or failed insert lands in the catch; runs inserted before the failure
            // stay in the database.
            val payload = json.decodeFromString<ExportPayload>(text)
            for (run in payload.runs) {
                app.database.runDao().insertRun(run.copy())
            }
            status.value = "Imported ${payload.runs.size} runs."
        } catch (e: Exception) {
            status.value = "Import failed: ${e.message ?: "invalid data"}"
        }
    }
}
