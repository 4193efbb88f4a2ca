/*
 * Draws a team badge as a filled square with a short white code centred on it. The square's colour
 * comes from a hash of the team name unless a colour is passed. The code comes from a fixed table
 * or is built from initials, and the text size shrinks as the code gets longer. LeagueTeamBadge
 * sends Olympics and EuroBasket names to showNationality and every other league to TeamBadge.
 */
package app.court.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.court.ui.NationKits.showNationality
import app.model.League

/**
 * Lookups match exact full names only, and several names share one code, such as both Charlotte
 * teams mapping to CHA.
 */
private val teamAbbreviations: Map<String, String> = mapOf(
    "Atlanta Hawks" to "ATL", "Boston Celtics" to "BOS", "Brooklyn Nets" to "BKN",
    "Charlotte Bobcats" to "CHA", "Charlotte Hornets" to "CHA", "Chicago Bulls" to "CHI",
    "Cleveland Cavaliers" to "CLE", "Dallas Mavericks" to "DAL", "Denver Nuggets" to "DEN",
    "Detroit Pistons" to "DET", "Golden State Warriors" to "GSW", "Houston Rockets" to "HOU",
    "Indiana Pacers" to "IND", "Los Angeles Clippers" to "LAC", "Los Angeles Lakers" to "LAL",
    "Memphis Grizzlies" to "MEM", "Miami Heat" to "MIA", "Milwaukee Bucks" to "MIL",
    "Minnesota Timberwolves" to "MIN", "New Jersey Nets" to "NJN", "New Orleans Hornets" to "NOH",
    "New Orleans Pelicans" to "NOP", "New Orleans/Oklahoma City Hornets" to "NOK",
    "New York Knicks" to "NYK", "Oklahoma City Thunder" to "OKC", "Orlando Magic" to "ORL",
    "Philadelphia 76ers" to "PHI", "Phoenix Suns" to "PHX", "Portland Trail Blazers" to "POR",
    "Sacramento Kings" to "SAC", "San Antonio Spurs" to "SAS", "Seattle SuperSonics" to "SEA",
    "Toronto Raptors" to "TOR", "Utah Jazz" to "UTA", "Vancouver Grizzlies" to "VAN",
    "Washington Wizards" to "WAS",
    "Real Madrid" to "RM", "FC Barcelona" to "FCB"
)

@Composable
@JvmName("TeamBadge")
fun TeamBadge(team: String, size: Float, color: Color? = null) {
    // Hue derived from the team name, so a team always gets the same colour
    val hue = remember(team) { Math.floorMod(team.hashCode(), 360).toFloat() }
    val baseColor = Color.hsv(hue, 0.55f, 0.55f)
    val abbr = remember(team) {
        teamAbbreviations[team] ?: run {
            // Takes the initials of up to two words split on spaces or hyphens, so North Stars
            // gives NS and a single word gives one letter; only an all-blank name falls back to
            // its first two characters.
            team.split(" ", "-")
                .filter { it.isNotBlank() }
                .take(2)
                .joinToString(separator = "") { it.take(1) }
                .ifEmpty { team.take(2) }
                .uppercase()
        }
    }

    Box(
        modifier = Modifier.size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(size.dp)) {
            // A passed colour replaces the hashed one.
            drawRect(color ?: baseColor)
        }
        // Text size is a share of the badge size, so a 40 dp badge with a three-letter code gets
        // 12 sp text.
        val fontScale = when {
            abbr.length <= 2 -> 0.36f
            abbr.length == 3 -> 0.3f
            else -> 0.24f
        }
        Text(
            text = abbr,
            color = Color.White,
            fontSize = (fontScale * size).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
@JvmName("LeagueTeamBadge")
fun LeagueTeamBadge(name: String, league: League, size: Float, color: Color?) {
    if (league == League.OLYMPICS || league == League.EUROBASKET) {
        showNationality(name, size, color = color)
    } else {
        TeamBadge(name, size, color = color)
    }
}
