/*
 * Composable header for a cell that calls NationKits.showNationality for the row's country at size
 * 18 and then shows "team + country" text. The column picks the team and the row picks the country
 * from the board lists, so both indexes must be in range of those lists.
 */
package app.game.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.court.ui.NationKits

@Composable
internal fun PairLabel(playing: Playing, row: Int, col: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NationKits.showNationality(playing.board.countries[row], 18f)
        val team = playing.board.teams[col]
        val country = playing.board.countries[row]
        Text(
            text = team + " + " + country,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
