package app.draft.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.game2.GameParticle
import app.league.ui.LeagueParticle
import kotlin.math.sin
import s.H_2

/**
 * kind picks the element type: 0 Particle, 1 LeagueParticle, anything else GameParticle. The cast
 * is unchecked, so a mismatched list fails on element access.
 */
class ParticleCanvasDraw(
    private val kind: Int,
    private val particles: List<*>,
    private val progress: H_2,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val scope = drawScope
        when (kind) {
            0 -> {
                val particles = particles as List<Particle>
                for (particle2 in particles) {
                    val elapsed = (progress.q.value as Number).toFloat() * particle2.speed
                    // Height fraction wraps at 1.2, so a particle runs 20% past the bottom before
                    // coming back at the top. With phase 500 and elapsed 0.9 it gives 1.4 % 1.2 =
                    // 0.2, which is 20% of the height.
                    val y = scope.size.height * ((particle2.phase / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle2.x
                    // Sideways sway of up to ±20 px that follows a sine of y.
                    val center = Offset(sin(0.02f * y + particle2.phase) * 20f + x, y)
                    scope.drawCircle(color = particle2.color, radius = particle2.radius, center = center)
                }
            }
            1 -> {
                val particles = particles as List<LeagueParticle>
                for (particle in particles) {
                    val elapsed = (progress.q.value as Number).toFloat() * particle.speed
                    // Same motion as kind 0.
                    val y = scope.size.height * ((particle.phase / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle.x
                    val center = Offset(sin(0.02f * y + particle.phase) * 20f + x, y)
                    scope.drawCircle(color = particle.color, radius = particle.radius, center = center)
                }
            }
            else -> {
                val particles = particles as List<GameParticle>
                for (particle2 in particles) {
                    val elapsed = (progress.q.value as Number).toFloat() * particle2.speed
                    // Same motion as kind 0.
                    val y = scope.size.height * ((particle2.phase / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle2.x
                    val center = Offset(sin(0.02f * y + particle2.phase) * 20f + x, y)
                    scope.drawCircle(color = particle2.color, radius = particle2.radius, center = center)
                }
            }
        }
    }
}
