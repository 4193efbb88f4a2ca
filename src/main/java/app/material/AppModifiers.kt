package app.material

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier functions in a form decompiled Java can call (their Kotlin names are mangled). */
object AppModifiers {
    /** `Modifier.padding(horizontal, vertical)` with the sizes in dp (`foundation.layout.a_2.k`). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
