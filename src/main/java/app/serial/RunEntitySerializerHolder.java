/*
 * Returns RunEntitySerializer.instance as the KSerializer used for RunEntity records.
 */
package app.serial;

import com.brarebex.data.db.entity.RunEntity;

import kotlinx.serialization.KSerializer;

public final class RunEntitySerializerHolder {
    public final KSerializer<RunEntity> serializer() {
        return RunEntitySerializer.instance;
    }
}
