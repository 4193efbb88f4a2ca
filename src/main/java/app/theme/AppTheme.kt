/*
 * Chooses one of four colour schemes and hands it to MaterialTheme for all the content below.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The app's Material theme: dark or light, with the system's dynamic colours when asked for and available. */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean?, content: @Composable () -> Unit) {
    // Only an explicit true turns dynamic colour on, so null acts like false; below Android 12 (S)
    // the fixed dark or light scheme is used instead.
    val colorScheme = if (dynamicColor == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        // The wallpaper-based scheme is read through the current context.
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else if (darkTheme) {
        darkColorScheme()
    } else {
        lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
