package app.model

/** What an [Achievement] grants when it is unlocked. */
abstract class Reward

/** An achievement that grants nothing beyond itself. */
object NoReward : Reward()
