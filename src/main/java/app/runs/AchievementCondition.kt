package app.runs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.halloffame.ui.ScreenContentLambda
import com.brarebex.data.db.entity.RunEntity
import java.text.DateFormat
import java.util.Date

/** Row of the perfect-runs list (RunItemRenderer kind 0). */
object AchievementCondition {
    /** A card whose body is ScreenContentLambda kind 0; the subtitle (a guess) is the run's date. */
    @Composable
    fun RunRow(run: RunEntity) {
        val subtitle = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(run.timestamp))
        Card(Modifier.fillMaxWidth(), content = ScreenContentLambda(run, 0, subtitle) as @Composable ColumnScope.() -> Unit)
    }
}
