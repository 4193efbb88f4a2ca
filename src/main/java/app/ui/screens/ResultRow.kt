package app.ui.screens

import achievement.AchievementItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.halloffame.ui.ScreenContentLambda

/** Row of the achievements list (RunItemRenderer kind 1): a card whose body is ScreenContentLambda kind 5. */
@Composable
fun renderResultRow(item: AchievementItem) {
    Card(Modifier.fillMaxWidth(), content = ScreenContentLambda(item.achievement, 5, item) as @Composable ColumnScope.() -> Unit)
}
