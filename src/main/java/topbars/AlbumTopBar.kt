package topbars

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.rundetail.RunDetailComposables
import app.util.compose.invokeComposable
import com.brarebex.R

/**
 * Top bar of the legend album (a Scaffold's topBar lambda; the tree uses variant 4): "Legend
 * Album (N collected)", N the number of album rows in [albumsState], and a "←" button calling
 * [onBack].
 */
class AlbumTopBar(private val variant: Int, private val albumsState: State<*>, private val onBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer) { Bar() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Bar() {
        TopAppBar(
            // "Legend Album (N collected)": RunDetailComposables block 8, called through its own type.
            title = { RunDetailComposables(albumsState, 8).invoke(currentComposer, 0) },
            navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back_arrow)) } },
        )
    }
}
