/*
 * Returns the shared PlayerSerializer instance as the KSerializer for PlayerCard.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class TeamSerializerHolder {
    public final KSerializer<PlayerCard> serializer() {
        return PlayerSerializer.INSTANCE;
    }
}
