package app.startup

import catalogue.CatalogueSeeder
import com.brarebex.Swish16Application

/**
 * Runs the catalogue seeder against the application's database.
 */
class RunOnStartStep(private val application: Swish16Application) {
    suspend operator fun invoke() {
        // application.database is read on each call, not captured at construction.
        CatalogueSeeder.recomputeStandings(application, application.database)
    }
}
