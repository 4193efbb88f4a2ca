package app.model;

/** Position's companion object: Position.Companion. */
public final class PositionCompanion {
}
