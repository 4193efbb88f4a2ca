package app.results;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared CampaignResult serializer instance for kotlinx.serialization instead of
 * building one.
 */
public final class SeasonRecordCompanion {
    public final KSerializer<CampaignResult> serializer() {
        return CampaignResultSerializer.INSTANCE;
    }
}
