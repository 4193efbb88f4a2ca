// Stand-in for Firebase Crashlytics (not served from Maven Central): there is no crash-reporting
// service here, so it keeps what it is handed on this device, in the order it came.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val exceptions = mutableListOf<Throwable>()
    val messages = mutableListOf<String>()

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
    }

    fun log(message: String) {
        synchronized(this) { messages += message }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
