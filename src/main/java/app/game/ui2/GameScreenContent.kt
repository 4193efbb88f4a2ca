/*
 * Compose UI for answering one bingo cell: an answer field, an optional hint button and the
 * current hint, plus a separate submit button. Both buttons call the plain functions submitGuess
 * and nextHint. Those functions write back into the same MutableState holders the field reads, so
 * the input, error flag and hint are state shared with the caller.
 */
package app.game.ui2

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SubmitButton(
    viewModel: BingoViewModel,
    row: Int,
    col: Int,
    inputState: MutableState<String>,
    view: View,
    errorState: MutableState<Boolean>,
    hintState: MutableState<String?>,
) {
    Button(
        onClick = remember(viewModel, row, col, inputState, view, errorState) {
            { submitGuess(viewModel, row, col, view, inputState, hintState, errorState) }
        },
    ) {
        Text("Submit")
    }
}

@Composable
internal fun GameScreenContent(
    inputState: MutableState<String>,
    errorState: MutableState<Boolean>,
    playing: Playing,
    hintState: MutableState<String?>,
    viewModel: BingoViewModel,
    row: Int,
    col: Int,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = inputState.value,
            onValueChange = remember(inputState, errorState) {
                { value: String ->
                    inputState.value = value
                    errorState.value = false
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Answer") },
            supportingText = if (errorState.value) {
                { Text("Not a valid answer") }
            } else {
                null
            },
            isError = errorState.value,
            singleLine = true,
        )
        // A count of zero hides the hint row. A negative count still shows it, with the plain
        // "Hint" caption, because nextHint never spends negative moves.
        if (playing.hintsRemaining != 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Button(
                    onClick = remember(hintState, viewModel, row, col) { { nextHint(viewModel, row, col, hintState) } },
                ) {
                    Text(if (playing.hintsRemaining > 0) "Hint (${playing.hintsRemaining})" else "Hint")
                }
            }
        }
        // This text is shown only while a hint is set, and submitGuess resets the hint to null
        // whenever the cell changes.
        hintState.value?.let { start ->
            Text(
                text = "Starts with: $start",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
