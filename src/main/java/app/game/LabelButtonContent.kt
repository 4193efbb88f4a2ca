/*
 * Holds one label text and draws it three ways: a single-line plain label, a labelLarge label, and
 * a tertiary-coloured bodyMedium label prefixed with a check mark.
 */
package app.game

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** OutlinedButton label, Button label and the "✓" label shown inside AnimatedVisibility. */
private class LabelButtonContent(
    private val kind: Int,
    private val text: String,
) {

    @Composable
    fun OutlinedLabel() {
        Text(text = text, maxLines = 1)
    }

    @Composable
    fun ButtonLabel() {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }

    @Composable
    fun CheckedLabel() {
        // Example: the text "Done" shows as "✓ Done".
        Text(
            text = "\u2713 $text",
            color = MaterialTheme.colorScheme.tertiary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
