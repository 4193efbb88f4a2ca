package app.draft.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.sin

/**
 * kind picks the element type: 0 Particle; 1 and anything else were other particle classes of the
 * same shape (x, speed, size, colour, offset), which are Particle here. The cast is unchecked, so a
 * mismatched list fails on element access.
 */
class ParticleCanvasDraw(
    private val kind: Int,
    private val particles: List<*>,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val scope = drawScope
        when (kind) {
            0 -> {
                val particles = particles as List<Particle>
                for (particle2 in particles) {
                    val elapsed = progress.value * particle2.speed
                    // Height fraction wraps at 1.2, so a particle runs 20% past the bottom before
                    // coming back at the top. With offset 500 and elapsed 0.9 it gives 1.4 % 1.2 =
                    // 0.2, which is 20% of the height.
                    val y = scope.size.height * ((particle2.offset / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle2.x
                    // Sideways sway of up to ±20 px that follows a sine of y.
                    val center = Offset(sin(0.02f * y + particle2.offset) * 20f + x, y)
                    scope.drawCircle(color = Color(particle2.color.toULong()), radius = particle2.size, center = center)
                }
            }
            1 -> {
                val particles = particles as List<Particle>
                for (particle in particles) {
                    val elapsed = progress.value * particle.speed
                    // Same motion as kind 0.
                    val y = scope.size.height * ((particle.offset / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle.x
                    val center = Offset(sin(0.02f * y + particle.offset) * 20f + x, y)
                    scope.drawCircle(color = Color(particle.color.toULong()), radius = particle.size, center = center)
                }
            }
            else -> {
                val particles = particles as List<Particle>
                for (particle2 in particles) {
                    val elapsed = progress.value * particle2.speed
                    // Same motion as kind 0.
                    val y = scope.size.height * ((particle2.offset / 1000f + elapsed) % 1.2f)
                    val x = scope.size.width * particle2.x
                    val center = Offset(sin(0.02f * y + particle2.offset) * 20f + x, y)
                    scope.drawCircle(color = Color(particle2.color.toULong()), radius = particle2.size, center = center)
                }
            }
        }
    }
}
