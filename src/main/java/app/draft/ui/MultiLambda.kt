/*
 * Each case casts arg to the one type it uses, so any other type throws ClassCastException, while
 * cases 2, 8, 20 and 22 ignore arg. Transition cases take their offset functions from fresh
 * instances of this class, so editing helper cases 6, 7, 13 to 15 or 23 also changes those
 * animations.
 */
package app.draft.ui

import achievement.AchievementItem
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.audio.MusicPlayer
import app.coop.MediaPlayerReleaser
import app.model.Player
import app.model.PlayerTier
import app.model.Position
import kotlinx.serialization.json.JsonBuilder
import com.brarebex.R

// Several small lambdas sharing one class; `id` selects which one runs.
@Suppress("UNCHECKED_CAST")
class MultiLambda(private val id: Int) : (Any?) -> Any? {
    /**
     * Ids outside 0 to 24 reach the else branch, which sets up a JSON builder like cases 1, 3 and
     * 5.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> (arg as Player).id
        // Lets decoding skip JSON keys that have no matching property instead of failing; the
        // lambda result is Unit.
        1 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        // Returns a new MediaPlayerReleaser whether or not music was started here, whereas case 20
        // runs the same start-up and returns Unit.
        2 -> {
            // Starts the looping background music if it is enabled and not yet playing.
            if (MusicPlayer.enabled && MusicPlayer.player == null) {
                val context = MusicPlayer.context
                // Without a stored context nothing plays and MusicPlayer.player stays null, so a
                // later call tries again.
                if (context != null) {
                    // Raw music resource.
                    val player = MediaPlayer.create(context, R.raw.background_music)
                    if (player != null) {
                        player.isLooping = true
                        player.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        player.setVolume(0.35f, 0.35f)
                        player.start()
                        // Saved only after start(); this non-null value is what the guard checks,
                        // so repeat calls don't start a second looping copy.
                        MusicPlayer.player = player
                    }
                }
            }
            MediaPlayerReleaser()
        }
        3 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        4 -> (arg as Position).name
        5 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        // Slide-in offset for case 8: half the full height, so a 400 px item starts 200 px below
        // its place.
        6 -> (arg as Int) / 2
        // Negated before division, so an odd height of 401 gives -200 (Int division truncates
        // toward zero); case 8 uses it to exit upward.
        7 -> -(arg as Int) / 2
        // New content rises and fades in over 220 ms while old content rises out and fades over a
        // shorter 180 ms.
        8 -> slideInVertically(tween(220), MultiLambda(6) as (Int) -> Int) + fadeIn(tween(220)) togetherWith
            slideOutVertically(tween(180), MultiLambda(7) as (Int) -> Int) + fadeOut(tween(180))
        9 -> {
            (arg as DrawScope).drawCircle(Color(0xFFFF6B35L))
            Unit
        }
        // Yields the first character as a String, or an empty String for empty input, without
        // throwing.
        10 -> (arg as String).take(1)
        11 -> (arg as AchievementItem).achievement.name
        12 -> {
            val scope = arg as AnimatedContentTransitionScope<Int>
            // A higher target slides in from the right (case 13, +width) and pushes the old out
            // left (case 14); a lower or equal target mirrors this with cases 15 and 13.
            if (scope.targetState > scope.initialState) {
                slideInHorizontally(initialOffsetX = MultiLambda(13) as (Int) -> Int) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = MultiLambda(14) as (Int) -> Int) + fadeOut()
            } else {
                slideInHorizontally(initialOffsetX = MultiLambda(15) as (Int) -> Int) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = MultiLambda(13) as (Int) -> Int) + fadeOut()
            }
        }
        13 -> arg as Int
        14 -> -(arg as Int)
        15 -> -(arg as Int)
        // Exhaustive over PlayerTier with no else branch, so a new tier needs entries here and in
        // cases 17 and 24 to compile.
        16 -> when (arg as PlayerTier) {
            PlayerTier.Rookie -> "Only the most recognizable players/teams, plus unlimited free hints."
            PlayerTier.College -> "Recognizable players/teams, plus unlimited free hints."
            PlayerTier.GLeague -> "A wider pool, plus a small shared pool of hints for the whole board."
            PlayerTier.Pro -> "A broad mix, no hints."
            PlayerTier.AllStar -> "Includes lesser-known players/teams, no hints."
            PlayerTier.Legend -> "Every catalogued player/team, including obscure ones, no hints."
        }
        17 -> when (arg as PlayerTier) {
            PlayerTier.Rookie -> "Only the most recognizable, highest-rated legends."
            PlayerTier.College -> "Recognizable stars only."
            PlayerTier.GLeague -> "Above-average players, still fairly well known."
            PlayerTier.Pro -> "A broad mix of starters and rotation players."
            PlayerTier.AllStar -> "Includes lesser-known role players."
            PlayerTier.Legend -> "Anyone in the catalogue, including obscure bench players."
        }
        18 -> (arg as Pair<*, *>).first
        19 -> (arg as Pair<*, *>).second
        20 -> {
            // Starts the looping background music if it is enabled and not yet playing.
            if (MusicPlayer.enabled && MusicPlayer.player == null) {
                val context = MusicPlayer.context
                if (context != null) {
                    // Raw music resource.
                    val player = MediaPlayer.create(context, R.raw.background_music)
                    if (player != null) {
                        player.isLooping = true
                        player.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        player.setVolume(0.35f, 0.35f)
                        player.start()
                        MusicPlayer.player = player
                    }
                }
            }
            // The effect's result (an unidentified result object in the build) carries nothing.
            Unit
        }
        21 -> (arg as Int) / 2
        // Entering content fades in and rises from a sixth of its height below (600 px starts 100
        // px low) over 300 ms; exiting content only fades, over 200 ms.
        22 -> fadeIn(tween(300)) + slideInVertically(tween(300), MultiLambda(23) as (Int) -> Int) togetherWith
            fadeOut(tween(200))
        23 -> (arg as Int) / 6
        // Third text set per tier, describing how the CPU drafts and plays instead of the pool.
        24 -> when (arg as PlayerTier) {
            PlayerTier.Rookie -> "CPU drafts weak/mid-tier players and plays a much softer game."
            PlayerTier.College -> "CPU leans toward weaker picks; an easier game overall."
            PlayerTier.GLeague -> "CPU picks are a mild notch below its best available."
            PlayerTier.Pro -> "CPU always takes the best player it rolls; a fair fight."
            PlayerTier.AllStar -> "CPU nearly always takes its best available player and plays a tougher game."
            PlayerTier.Legend -> "CPU always takes the best player available and plays its hardest game."
        }
        else -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
    }
}
