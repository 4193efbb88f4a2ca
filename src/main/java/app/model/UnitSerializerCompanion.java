/*
 * Returns the shared DraftStateSerializer instance, typed as a KSerializer of Unit.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class UnitSerializerCompanion {
    public final KSerializer<Unit> serializer() {
        return DraftStateSerializer.INSTANCE;
    }
}
