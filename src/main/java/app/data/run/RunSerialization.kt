package app.data.run

import kotlinx.serialization.json.Json

/** Shared JSON codec for run persistence. */
internal object RunSerialization {
    /**
     * Stored match JSON with fields that MatchResult does not declare still decodes instead of
     * throwing.
     */
    val JSON = Json { ignoreUnknownKeys = true }
}
