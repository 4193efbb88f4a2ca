package app.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartCatalogueImport(
    private val status: MutableState<String>,
    private val context: Context,
    private val uri: Uri,
    private val app: Swish16Application,
) : JobInvokable {
    override suspend operator fun invoke() {
        status.value = "Importing…"
        withContext(Dispatchers.IO) {
            // Reading the URI and seeding run on IO; ImportCatalogueJob reports success or failure
            // itself.
            ImportCatalogueJob(status, context, uri, app).invoke()
        }
    }
}
