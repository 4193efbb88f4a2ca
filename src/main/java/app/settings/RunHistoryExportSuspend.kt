/*
 * Encodes the runs returned by the run DAO's getAll as one JSON string, wrapped in ExportPayload
 * and written with the given Json.
 */
package app.settings

import com.brarebex.Swish16Application
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun runHistoryExportSuspend(json: Json, swish16Application: Swish16Application): String {
    val dao = swish16Application.database.runDao()
    val runs = dao.getAll()
    return json.encodeToString(ExportPayload(runs))
}
