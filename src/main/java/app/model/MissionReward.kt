package app.model

/**
 * What a weekly mission pays: [CoinsAmount] or [Xp]. Abstract rather than sealed, because both
 * subclasses are Java classes, so a `when` over it needs an else branch.
 */
abstract class MissionReward
