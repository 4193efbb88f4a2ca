package helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.compose.invokeComposable

object MixedHelpers {
    /**
     * A small round chip with [count] (the court lineup shows how many slots are filled beside the
     * highlighted slot). [size] sets the text size, size / 6 sp (84 gives 14 sp).
     */
    @JvmStatic
    fun countBadge(count: Int, modifier: Modifier?, size: Int, composer: Composer, changed: Int) {
        invokeComposable(composer) { CountBadge(count, modifier ?: Modifier, size) }
    }

    @Composable
    private fun CountBadge(count: Int, modifier: Modifier, size: Int) {
        val colors = MaterialTheme.colorScheme
        Text(
            count.toString(),
            modifier.background(colors.tertiary, CircleShape).padding(horizontal = 6.dp, vertical = 2.dp),
            color = colors.onTertiary,
            fontSize = (size / 6).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
