package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A top bar's navigation icon: a back arrow that calls [onClick] (kind 0). */
class CallbackLambda(private val onClick: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
}
