/*
 * Draws the body of a skill card below its chip as a composable function object. It shows the
 * skill's name as a semibold title, then its description in small body text. The kind value and
 * the ColumnScope passed in are not read.
 */
package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import skills.Skill

/** Card body under the skill chip; kind 6 shows the skill name and description. */
class SkillDetails(private val skill: Skill, private val kind: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // No bottom padding here: the 12 dp gap below the title comes from the description's own
        // top padding.
        Text(skill.name, Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        // The description is padded 12 dp on every side, so its left edge lines up with the title
        // above.
        Text(skill.description, Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
    }
}
