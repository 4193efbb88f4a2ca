@file:JvmName("JavaCompose")

package app.util.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Decompiled Java Compose code can't name library functions whose parameters or results are value
// classes (Color, Dp, TextUnit): their JVM names are mangled (Text--4IGK_g, padding-VpY3zN4). These
// take and return the plain values Java holds (a Color as its packed Long, a Dp as a Float).

/** Packed value of Color.Unspecified, for a Text whose colour comes from its style. */
const val UNSPECIFIED_COLOR = 16L

/** material3 Text(text, modifier, color, fontWeight = .., style = ..); style null = LocalTextStyle. */
fun text(text: String, modifier: Modifier, color: Long, fontWeight: FontWeight?, style: TextStyle?, composer: Composer, changed: Int) {
    invokeComposable(composer) {
        Text(text, modifier, color = Color(color.toULong()), fontWeight = fontWeight, style = style ?: LocalTextStyle.current)
    }
}

/** Modifier.padding(horizontal = h.dp, vertical = v.dp). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Arrangement.spacedBy(space.dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** ColorScheme.tertiary as its packed value. */
fun tertiaryOf(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

/** ColorScheme.error as its packed value. */
fun errorOf(scheme: ColorScheme): Long = scheme.error.value.toLong()

/**
 * material3 TopAppBar(title, navigationIcon = .., actions = ..), the other parameters at their
 * defaults, as Java hands the slots in: the title a composable lambda (rememberComposableLambda's),
 * the navigation icon a NavigationContent, the actions a betting ScreenContentLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun topAppBar(title: Any, navigationIcon: Any, actions: Any, composer: Composer, changed: Int) {
    invokeComposable(composer) {
        TopAppBar(
            // Called as composables: a cast of the lambda object to a composable function type
            // fails when drawn.
            title = { (title as ComposableLambda).invoke(currentComposer, 0) },
            // The icon and actions are the classes that implement these slots (their generic
            // invoke is missing, so they are called through their own type).
            navigationIcon = { (navigationIcon as app.ui.NavigationContent)() },
            actions = { (actions as app.betting.ScreenContentLambda)(this) },
        )
    }
}
