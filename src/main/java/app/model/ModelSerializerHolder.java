/*
 * Returns the shared MatchEventSerializer instance as the serializer for MatchEvent.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerHolder {
    public final KSerializer<MatchEvent> serializer() {
        return MatchEventSerializer.INSTANCE;
    }
}
