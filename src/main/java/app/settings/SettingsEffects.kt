/*
 * Each variant turns one callback input into side effects. Variant 0 launches a catalogue import
 * for a picked Uri. Variants 1 and 2 store a reminder toggle and schedule or cancel periodic
 * WorkManager work. Variant 3 saves the text field's value, and every other variant registers
 * sorted items in a lazy grid. The four untyped slots are cast back in invoke(), so a slot holding
 * the wrong type for its variant fails with ClassCastException only when the callback fires.
 * Preference writes and imports run as coroutines on the captured scope, while haptics,
 * WorkManager calls and grid registration happen synchronously.
 */
package app.settings

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.betting.ContentLambda
import app.betting.saveTextSetting
import app.prefs.DailyReminderPrefs
import app.prefs.FeaturePrefs
import app.sorting.GridItemComparator
import app.ui.ListIndexAction
import com.brarebex.Swish16Application
import com.brarebex.data.DailyChallengeReminderWorker
import com.brarebex.data.WeeklyMissionsReminderWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks of the settings screen, selected by [variant]; the captured values change role per variant.
 */
class SettingsEffects private constructor(
    val variant: Int,
    val viewOrState: Any?,
    val scopeOrItems: Any?,
    val contextOrView: Any?,
    val extra: Any?
) : Function1<Any?, Unit> {
    /**
     * The variant is given explicitly; 1 expects DailyReminderPrefs in reminderPrefs and 2 expects
     * FeaturePrefs, and the casts in invoke fail otherwise.
     */
    constructor(view: View, scope: CoroutineScope, context: Context, reminderPrefs: Any?, variant: Int) : this(variant, view, scope, context, reminderPrefs)
    /**
     * Variant 4: state goes to viewOrState, items to scopeOrItems, view to contextOrView and
     * onSelected to extra; the else branch handles it.
     */
    constructor(items: List<*>, view: View, onSelected: Function1<*, *>, state: MutableState<Boolean>) : this(4, state, items, view, onSelected)
    /**
     * Variant 3: the keyboard controller may be null and is stored in extra.
     */
    constructor(keyboardController: SoftwareKeyboardController?, scope: CoroutineScope, context: Context, state: MutableState<String>) : this(3, state, scope, context, keyboardController)
    /**
     * Variant 0: the application is stored in extra for the import job.
     */
    constructor(scope: CoroutineScope, state: MutableState<String>, context: Context, application: Swish16Application) : this(0, state, scope, context, application)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (this.variant) {
            0 -> {
                // A null Uri does nothing: no coroutine starts and the status state is left as it
                // is.
                val uri = input as Uri?
                if (uri != null) {
                    val application = extra as Swish16Application
                    val state = viewOrState as MutableState<String>
                    val context = contextOrView as Context
                    (scopeOrItems as CoroutineScope).launch { StartCatalogueImport(state, context, uri, application)() }
                }
            }
            1 -> {
                val enabled = input as Boolean
                val view = viewOrState as View
                // Feedback fires before the preference write is launched, so it happens even if
                // saving later fails.
                view.performHapticFeedback(4)
                val prefs = extra as DailyReminderPrefs
                (scopeOrItems as CoroutineScope).launch { setDailyReminderSuspend(prefs, enabled) }
                // The preference write above is launched, not awaited, so the scheduling below can
                // run before the new value is stored.
                val context = contextOrView as Context
                if (enabled) {
                    val unit = TimeUnit.DAYS
                    // Repeats every 1 day; the weekly branch uses 7 days.
                    val request = PeriodicWorkRequest.Builder(DailyChallengeReminderWorker::class.java, 1L, unit).build()
                    // The same unique work name is used for enqueue and cancel; both must change
                    // together.
                    // KEEP: switching on again leaves an already scheduled reminder as it is.
                    WorkManager.getInstance(context).enqueueUniquePeriodicWork("daily_challenge_reminder_work", ExistingPeriodicWorkPolicy.KEEP, request)
                } else {
                    // Cancelling a unique work name with nothing enqueued is a no-op, so switching
                    // off twice is harmless.
                    WorkManager.getInstance(context).cancelUniqueWork("daily_challenge_reminder_work")
                }
            }
            // Same steps as variant 1 but with its own work name, so the daily and weekly
            // reminders are scheduled and cancelled independently.
            2 -> {
                val enabled = input as Boolean
                val view = viewOrState as View
                view.performHapticFeedback(4)
                val prefs = extra as FeaturePrefs
                (scopeOrItems as CoroutineScope).launch { setWeeklyMissionsReminderSuspend(prefs, enabled) }
                val context = contextOrView as Context
                if (enabled) {
                    val unit = TimeUnit.DAYS
                    val request = PeriodicWorkRequest.Builder(WeeklyMissionsReminderWorker::class.java, 7L, unit).build()
                    WorkManager.getInstance(context).enqueueUniquePeriodicWork("weekly_missions_reminder_work", ExistingPeriodicWorkPolicy.KEEP, request)
                } else {
                    WorkManager.getInstance(context).cancelUniqueWork("weekly_missions_reminder_work")
                }
            }
            3 -> {
                // The team-name field's IME Done: hide the keyboard, then save the text as typed.
                val keyboardController = extra as SoftwareKeyboardController?
                keyboardController?.hide()
                val context = contextOrView as Context
                // state.value is read inside the launched coroutine, so it holds whatever the
                // field contains when that coroutine runs.
                val state = viewOrState as MutableState<String>
                (scopeOrItems as CoroutineScope).launch { saveTextSetting(context, state.value) }
            }
            else -> {
                val gridScope = input as LazyGridScope
                // sortedWith returns a new list; the captured items list keeps its order, and grid
                // index i means position i in this sorted copy.
                val sorted = (scopeOrItems as List<*>).sortedWith(GridItemComparator())
                val size = sorted.size
                // Both the content type and the item content below get this same sorted list, so
                // an index resolves to the same element in each.
                val contentType = ListIndexAction(18, sorted)
                val onSelected = extra as Function1<*, *>
                val state = viewOrState as MutableState<Boolean>
                val view = contextOrView as View
                // One album card per item (ContentLambda kind 2), registered with the sorted size.
                val itemContent = ContentLambda(sorted, view, onSelected, state)
                // The grid asks for exactly size items, so itemContent only ever receives indices
                // 0 to size - 1 of the sorted list; an empty list registers no items.
                gridScope.items(size, contentType = contentType, itemContent = itemContent as @Composable LazyGridItemScope.(Int) -> Unit)
            }
        }
    }
}
