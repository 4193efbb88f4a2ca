/*
 * Clipboard callback with two public constructors. Their parameter order alone picks the variant,
 * and invoke() branches on it. The copy branch does all its work inside a coroutine on the
 * captured scope. The import branch first reads the clipboard on the calling thread, then either
 * writes a status message at once or launches the import with the text it read.
 */
package app.settings

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Copies the run history to the clipboard (variant 0) or imports it from the clipboard (variant 1). */
class ClipboardImportAction private constructor(
    val variant: Int,
    val context: Context,
    val scope: CoroutineScope,
    val status: MutableState<String>,
    val json: Json,
    val application: Swish16Application
) : Function0<Unit> {
    /**
     * Context first, then scope, selects variant 1, the clipboard import.
     */
    constructor(context: Context, scope: CoroutineScope, status: MutableState<String>, json: Json, application: Swish16Application) : this(1, context, scope, status, json, application)
    /**
     * Scope first, then context, selects variant 0, the history copy; any other variant value
     * takes the import branch.
     */
    constructor(scope: CoroutineScope, context: Context, status: MutableState<String>, json: Json, application: Swish16Application) : this(0, context, scope, status, json, application)

    override fun invoke() {
        when (this.variant) {
            0 -> {
                // Nothing is read or written here; CopyRunHistoryJob gets the captured context,
                // status, json and application and runs inside the launched coroutine.
                scope.launch { CopyRunHistoryJob(context, status, json, application)() }
            }
            else -> {
                val systemService = this.context.getSystemService("clipboard") as ClipboardManager
                val primaryClip = systemService.primaryClip
                // A missing primary clip or a null text on its first item both become an empty
                // string, so they fall into the empty-clipboard message below.
                val text = primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                // isBlank also rejects whitespace-only text, so a clip such as "  " shows the
                // message and starts no coroutine.
                if (text.isBlank()) {
                    this.status.value = "Clipboard is empty."
                } else {
                    scope.launch { StartRunImport(status, application, text, json)() }
                }
            }
        }
    }
}
