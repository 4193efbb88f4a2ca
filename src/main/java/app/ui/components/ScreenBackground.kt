package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush

/** Full-screen backdrop of the setup-like screens: the theme background shading into the surface. */
fun Modifier.screenBackground(): Modifier = composed {
    val colors = MaterialTheme.colorScheme
    background(Brush.verticalGradient(listOf(colors.background, colors.surface)))
}
