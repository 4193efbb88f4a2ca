package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import skills.Skill

/** Chip label; kind 4 shows the skill name. */
class ChipLabel(private val skill: Skill, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(skill.name)
    }
}
