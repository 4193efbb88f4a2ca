package app.settings

import com.brarebex.data.db.entity.RunEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without a version field decodes with version 1.
 */
@Serializable
@SerialName("com.brarebex.ui.settings.ExportPayload")
data class ExportPayload(
    val runs: List<RunEntity>,
    val version: Int = 1,
)
