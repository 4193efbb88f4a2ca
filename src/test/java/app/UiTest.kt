package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import app.prefs.ONBOARDING_COMPLETED_KEY
import app.prefs.onboardingDataStore
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.robolectric.shadows.ShadowLooper

/**
 * A test that works the app's screens: the Compose rule and the helpers the screen tests share.
 * A test whose own helper differs (substring matching, another tree) overrides it.
 */
abstract class UiTest : AppTest() {
    // Effects resume on the test thread, as on the main thread in the app (the default resumes them on any thread).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /** Whether a node with exactly [text] is shown. */
    protected open fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    protected fun awaitText(text: String) = compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown(text) }

    /** Every text shown, unmerged. */
    protected open fun texts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * A tap through the node's click action: a column may reach below the screen, and
     * performScrollTo never ends here (its scroll waits on the test's effect dispatcher).
     */
    protected fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /** Marks onboarding done, so that the app starts at home. */
    protected suspend fun skipOnboarding() {
        app.onboardingDataStore.edit { it[ONBOARDING_COMPLETED_KEY] = true }
    }
}
