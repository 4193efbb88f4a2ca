package home

import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.util.compose.invokeComposable
import com.brarebex.R

/**
 * Top bar of the home screen (the Scaffold's topBar lambda): the game's name, a button that opens
 * the More menu (sets [menuOpen]) and a Settings button. Both buttons tick (haptic 4) first.
 */
class HomeTopBar(
    private val view: View,
    private val menuOpen: MutableState<Boolean>,
    private val onSettings: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer) { Bar() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Bar() {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name), fontWeight = FontWeight.ExtraBold) },
            actions = {
                TextButton(onClick = {
                    view.performHapticFeedback(4)
                    menuOpen.value = true
                }) { Text(stringResource(R.string.menu_title)) }
                TextButton(onClick = {
                    view.performHapticFeedback(4)
                    onSettings()
                }) { Text(stringResource(R.string.home_settings)) }
            },
        )
    }
}
