/*
 * Hands out the shared SlotSerializer instance as the KSerializer for Slot.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerHolder {
    public final KSerializer<Slot> serializer() {
        return SlotSerializer.INSTANCE;
    }
}
