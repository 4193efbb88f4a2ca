package app.settings

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import app.grid.GridItemContent
import app.prefs.DailyReminderPrefs
import app.prefs.WeeklyMissionsPrefs
import app.sorting.GridItemComparator
import app.ui.ListIndexAction
import com.brarebex.Swish16Application
import com.brarebex.data.DailyChallengeReminderWorker
import com.brarebex.data.WeeklyMissionsReminderWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import ui.outline.N0_2
import ui.outline.k0_2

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
     * WeeklyMissionsPrefs, and the casts in invoke fail otherwise.
     */
    constructor(view: View, scope: z5.e, context: Context, reminderPrefs: Any?, variant: Int) : this(variant, view, scope, context, reminderPrefs)
    /**
     * This constructor fixes variant 4 and stores the item list in scopeOrItems.
     */
    constructor(items: List<*>, view: View, onSelected: Function1<*, *>, state: MutableState<Boolean>) : this(4, state, items, view, onSelected)
    constructor(keyboardController: N0_2?, scope: z5.e, context: Context, state: MutableState<Boolean>) : this(3, state, scope, context, keyboardController)
    constructor(scope: z5.e, state: MutableState<String>, context: Context, application: Swish16Application) : this(0, state, scope, context, application)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        // Each branch casts the stored fields back to the roles its constructor put them in.
        when (this.variant) {
            0 -> {
                // A null Uri ends the callback without launching an import.
                val uri = input as Uri?
                if (uri != null) {
                    val application = extra as Swish16Application
                    val state = viewOrState as MutableState<String>
                    val context = contextOrView as Context
                    (scopeOrItems as z5.e).launch { importCatalogueSuspend(state, context, uri, application) }
                }
            }
            1 -> {
                val enabled = input as Boolean
                val view = viewOrState as View
                // The haptic feedback is given before the preference write and scheduling start.
                view.performHapticFeedback(4)
                val prefs = extra as DailyReminderPrefs
                (scopeOrItems as z5.e).launch { setDailyReminderSuspend(prefs, enabled) }
                val context = contextOrView as Context
                if (enabled) {
                    val unit = TimeUnit.DAYS
                    val request = Z1.s_2(DailyChallengeReminderWorker::class.java, 1L).b()
                    // The same unique work name is used for enqueue and cancel; both must change
                    // together.
                    a2.r_2.d0(context).c0("daily_challenge_reminder_work", request)
                } else {
                    val workManager = a2.r_2.d0(context)
                    val cancel = j2.c_2(workManager, "daily_challenge_reminder_work", true)
                    workManager.d.t(cancel)
                }
            }
            2 -> {
                val enabled = input as Boolean
                val view = viewOrState as View
                view.performHapticFeedback(4)
                val prefs = extra as WeeklyMissionsPrefs
                (scopeOrItems as z5.e).launch { setWeeklyMissionsReminderSuspend(prefs, enabled) }
                val context = contextOrView as Context
                if (enabled) {
                    val unit = TimeUnit.DAYS
                    // The value 7L is passed where the daily branch passes 1L.
                    val request = Z1.s_2(WeeklyMissionsReminderWorker::class.java, 7L).b()
                    a2.r_2.d0(context).c0("weekly_missions_reminder_work", request)
                } else {
                    val workManager = a2.r_2.d0(context)
                    val cancel = j2.c_2(workManager, "weekly_missions_reminder_work", true)
                    workManager.d.t(cancel)
                }
            }
            3 -> {
                val keyboardController = extra as N0_2?
                if (keyboardController != null) {
                    (keyboardController as k0_2).a()
                }
                val context = contextOrView as Context
                val state = viewOrState as MutableState<Boolean>
                (scopeOrItems as z5.e).launch { keyboardSubmitSuspend(context, state) }
            }
            else -> {
                val gridScope = input as A.j
                // Sorting happens once here, and both the count and GridItemContent use this
                // sorted list, so grid indexes match items.
                val sorted = (scopeOrItems as List<*>).sortedWith(GridItemComparator())
                val size = sorted.size
                val contentType = ListIndexAction(18, sorted)
                val onSelected = extra as Function1<*, *>
                val state = viewOrState as MutableState<Boolean>
                val view = contextOrView as View
                val itemContent = GridItemContent(sorted, view, onSelected, state)
                val content = X.b_2(1229287273, itemContent, true)
                val span = A.i_2.o
                val interval = A.h_2(span, contentType, content)
                // The interval is registered with the sorted size, one grid entry per item.
                gridScope.b.b(size, interval)
            }
        }
    }
}
