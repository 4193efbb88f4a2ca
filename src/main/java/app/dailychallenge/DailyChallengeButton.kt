/*
 * Holds the three fixed button labels as reusable Row content lambdas, passed as the content of
 * the guess, finish and leaderboard buttons.
 */
package app.dailychallenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DailyChallengeButton {
    val guessButton: @Composable RowScope.() -> Unit = {
        Text(text = "Guess")
    }
    val finishButton: @Composable RowScope.() -> Unit = {
        Text(text = "Finish")
    }
    val leaderboardButton: @Composable RowScope.() -> Unit = {
        Text(text = "Leaderboard")
    }
}
