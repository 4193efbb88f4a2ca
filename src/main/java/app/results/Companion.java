/*
 * Hands out the single ResultRecordSerializer instance as the serializer for ResultRecord.
 */
package app.results;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer<ResultRecord> serializer() {
        return ResultRecordSerializer.INSTANCE;
    }
}
