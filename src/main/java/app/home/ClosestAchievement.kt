package app.home

/** The locked achievement nearest to done: its title and progress as a fraction between 0 and 1. */
internal data class ClosestAchievement(val title: String, val progress: Double)
