package app.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.AboutComposables

/**
 * The privacy policy screen (route "privacy_policy", DailyChallengeRoute's GameUtils.ContentPanel):
 * the "Privacy Policy" title and "←" back of AboutComposables, and its text as the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyPanel(onBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { AboutComposables.aboutHeader.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) { AboutComposables.aboutBody.invoke(currentComposer, 0) }
                },
            )
        },
    ) { padding ->
        AboutComposables.aboutFooter.invoke(padding, currentComposer, 0)
    }
}
