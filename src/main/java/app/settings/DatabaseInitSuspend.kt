/*
 * Seeds catalogue teams by handing the application and its database to CatalogueSeeder.seedTeams.
 */
package app.settings

import catalogue.CatalogueSeeder
import com.brarebex.Swish16Application

suspend fun databaseInitSuspend(swish16Application: Swish16Application) {
    val database = swish16Application.database
    CatalogueSeeder.seedTeams(swish16Application, database)
}
