package app.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import catalogue.CatalogueSeeder
import com.brarebex.Swish16Application

class ImportCatalogueJob(
    private val status: MutableState<String>,
    private val context: Context,
    private val uri: Uri,
    private val app: Swish16Application,
) : JobInvokable {
    override suspend operator fun invoke() {
        try {
            // A null stream becomes an empty string, which is still passed to the seeder instead
            // of failing here.
            val text = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }.orEmpty()
            val n = CatalogueSeeder.seedFromJson(app, app.database, text)
            status.value = "Imported $n teams."
        } catch (e: Exception) {
            status.value = "Catalogue import failed: ${e.message ?: "unknown error"}"
        }
    }
}
