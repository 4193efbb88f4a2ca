/*
 * Returns the shared LeagueStanding serializer instance for kotlinx.serialization instead of
 * building one.
 */
package app.results;

import kotlinx.serialization.KSerializer;

public final class PlayerRecordCompanion {
    public final KSerializer<LeagueStanding> serializer() {
        return LeagueStandingSerializer.INSTANCE;
    }
}
