package app.prefs

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash handler — forwards uncaught exceptions to Firebase Crashlytics
 * (and logs first 3 stack frames), then delegates to default handler.
 */
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    /**
     * Must not throw: a failed Crashlytics call is swallowed so the default handler still runs.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        DebugLog.log("ERROR Uncaught: ${throwable::class.simpleName}: ${throwable.message}")
        // Only the top three frames are logged, to keep the 200-line buffer from filling.
        throwable.stackTrace.take(3).forEach { frame ->
            DebugLog.log("   $frame")
        }
        // Forward to Firebase Crashlytics
        runCatching { FirebaseCrashlytics.getInstance().recordException(throwable) }
        // With a null default handler, nothing further happens here.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
