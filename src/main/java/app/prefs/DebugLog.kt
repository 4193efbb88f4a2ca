/*
 * Keeps the newest 200 log lines in a Compose snapshot list that is changed only on the main
 * thread, and mirrors each message to Crashlytics.
 */
package app.prefs

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * In-memory debug log.
 */
object DebugLog {
    private val logBuffer = mutableStateListOf<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun log(msg: String) {
        // The stamp is milliseconds modulo 100000 and wraps every 100 seconds; for example,
        // 1700000012345 shows as 12345.
        val line = "[${System.currentTimeMillis() % 100000}] $msg"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            logBuffer.add(line)
            if (logBuffer.size > 200) logBuffer.removeAt(0)
        } else {
            // Posted lines can land after lines that main-thread callers log later.
            mainHandler.post {
                logBuffer.add(line)
                if (logBuffer.size > 200) logBuffer.removeAt(0)
            }
        }
        // Also forward the message to Crashlytics; failures are ignored
        runCatching { FirebaseCrashlytics.getInstance().log(msg) }
    }
}
