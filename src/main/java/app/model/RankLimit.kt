package app.model

/**
 * How many of the best-rated players a tier draws from (career); null = the whole catalogue.
 */
fun rankLimit(tier: PlayerTier): Int? = when (tier) {
    PlayerTier.Rookie -> 30
    PlayerTier.College -> 60
    PlayerTier.GLeague -> 120
    PlayerTier.Pro -> 250
    PlayerTier.AllStar -> 500
    PlayerTier.Legend -> null
}
