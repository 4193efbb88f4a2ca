package com.brarebex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.multiplayer.state.PendingJoinState
import app.court.ui.ViewModelFactory
import app.ui.Swish16App

// AppCompatActivity, so the language stored through AppCompatDelegate.setApplicationLocales
// (LocaleManager) is applied, and the activity recreated, on every API level.
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        handleJoinLink(intent)
        val app = application as Swish16Application
        val factory = ViewModelFactory(app)
        setContent {
            // Swish16App wraps its content in AppTheme itself.
            Swish16App(
                application = app,
                factory = factory
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Join links delivered to an already running instance arrive here instead of through
        // onCreate.
        handleJoinLink(intent)
    }

    companion object {
        /** Parses an incoming `swish16://join?game=…&code=…` uri and stores the
         *  (game, code) pair in [PendingJoinState]. */
        @JvmStatic
        fun handleJoinLink(intent: Intent?) {
            val data = intent?.data ?: return
            if (data.scheme != "swish16" || data.host != "join") return

            val game = data.getQueryParameter("game") ?: return
            val code = data.getQueryParameter("code") ?: return
            // Missing or blank values abort the whole link, so a half-filled pair is never stored.
            if (game.isBlank() || code.isBlank()) return

            // Both values are written only after every check passes; the game is set before the
            // code.
            PendingJoinState.pendingGame.value = game
            PendingJoinState.pendingCode.value = code
        }
    }
}
