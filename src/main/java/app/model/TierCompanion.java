package app.model;

/** Tier's companion object: Tier.Companion. */
public final class TierCompanion {
}
