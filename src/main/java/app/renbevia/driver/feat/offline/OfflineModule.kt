/*
 * Registers the offline feature with Koin: one shared OfflineRepository built from the network and
 * database offline accessors, and an OfflineViewModel created per request.
 */
package app.renbevia.driver.feat.offline

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.offline.ui.OfflineViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object OfflineModule {
    val module = module {
        // Local helper. Its AppNetwork and AppDB arguments come from the graph through get().
        fun provideRepository(
            network: AppNetwork,
            db: AppDB
        ): OfflineRepository {
            return OfflineRepository(
                network.offline(),
                db.offline()
            )
        }

        viewModel {
            OfflineViewModel(get(), get())
        }
        single {
            provideRepository(get(), get())
        }
    }
}
