/*
 * Returns the shared FormationSerializer instance as the KSerializer for Formation.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerCompanion {
    public final KSerializer<Formation> serializer() {
        return FormationSerializer.INSTANCE;
    }
}
