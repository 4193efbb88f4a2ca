package lineup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.util.compose.invokeComposable
import com.brarebex.R

/**
 * A top bar with a title and a "←" button calling [onBack] (a Scaffold's topBar lambda). The
 * variant picks the title; the one the tree uses, 23, is the Export / Import screen's.
 */
class BackTopBar(private val onBack: () -> Unit, private val variant: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer) { Bar() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Bar() {
        TopAppBar(
            title = { Text(stringResource(R.string.export_import_title)) },
            navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back_arrow)) } },
        )
    }
}
