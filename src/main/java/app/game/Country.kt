package app.game

/** How close a guessed player's nationality or league is to the target's (guess who NAT/LG). */
enum class Country { Exact, Close, None }
