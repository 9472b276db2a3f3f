/*
 * Registers the event feature with Koin: one shared EventRepository built from the dashboard
 * preferences and the event DAO, and an EventStatusChangeViewModel.
 */
package app.renbevia.driver.feat.event

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object EventModule {

    val module = module {
        fun provideRepository(db: AppDB, prefs: AppPreference): EventRepository {
            return EventRepository(prefs.dashboard(), db.event())
        }

        viewModel { EventStatusChangeViewModel(get(), get(), get()) }
        // single keeps one repository instance, so every consumer shares it.
        single { provideRepository(get(), get()) }
    }
}
