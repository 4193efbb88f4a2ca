/*
 * Returns SquadSerializer.INSTANCE as the KSerializer for Squad values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerHolder {
    public final KSerializer<Squad> serializer() {
        return SquadSerializer.INSTANCE;
    }
}
