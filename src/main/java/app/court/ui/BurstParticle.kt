package app.court.ui

/** One particle of the burst around the ball: direction in degrees, speed factor, radius in dp. */
data class BurstParticle(val angle: Float, val speed: Float, val radius: Float)
