/*
 * Declares how the app's shared objects are built and starts dependency injection with them.
 * appModule builds the preference store, the network layer and the Room database once each, then
 * derives repositories from their API and DAO accessors. View models get new instances resolved
 * from the same graph. start registers appModule together with the feature modules under the
 * Application context, and every get() that asks for a Context resolves to that context.
 */
package app.renbevia.driver.app

import android.app.Application
import androidx.room.Room
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.date.ui.DateModule
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.dot.DotModule
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.driver.ui.DriversModule
import app.renbevia.driver.feat.eld.logic.EldRepository
import app.renbevia.driver.feat.event.EventModule
import app.renbevia.driver.feat.feedback.logic.FeedbackRepository
import app.renbevia.driver.feat.location.LocationModule
import app.renbevia.driver.feat.note.ui.all.NoteAllViewModel
import app.renbevia.driver.feat.offline.OfflineModule
import app.renbevia.driver.feat.refresh.RefreshViewModelFactory
import app.renbevia.driver.feat.refresh.logic.RefreshUseCase
import app.renbevia.driver.feat.splash.SplashViewModel
import app.renbevia.driver.feat.stored.StoredModule
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginViewModel
import app.renbevia.driver.feat.user.ui.logout.UserLogoutViewModel
import app.renbevia.driver.feat.vehicle.VehicleModuleSetup
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's singletons, repositories and view models.
 */
object AppDI {

    /**
     * Singles are built on first request, not at start. AppNetwork's baseUrl and locationUrl
     * overrides therefore only need to be set before the first object that depends on AppNetwork
     * is resolved.
     */
    private val appModule = module {
        single { AppPreference(get()) }
        single { AppNetwork(get()) }
        single {
            // allowMainThreadQueries lets DAO calls run on the main thread instead of throwing.
            // The database is built once, so every DAO below comes from the same AppDB instance
            // and shares its lazily made DAOs.
            Room.databaseBuilder(get(), AppDB::class.java, "app.db")
                .allowMainThreadQueries()
                .build()
        }

        single { UserRepository(get<AppNetwork>().user(), get()) }
        single { DeviceRepository(get<AppPreference>().device(), get<AppNetwork>().device()) }
        single { DriverRepository(get<AppNetwork>().driver()) }
        single { EldRepository(get<AppPreference>().eld(), get<AppNetwork>().eld()) }
        // StoredRepository takes its DAO from unevent(), which is AppDB's accessor for StoredDao.
        single { StoredRepository(get<AppNetwork>().stored(), get<AppDB>().unevent()) }
        single { DashboardRepository(get<AppPreference>().dashboard(), get<AppDB>().dashboard()) }
        single { ViolationRepository(get<AppDB>().violation()) }
        single { FeedbackRepository(get<AppNetwork>().feedback()) }
        single { DateRepository(get<AppDB>().date()) }
        single { DocRepository(get<AppDB>().doc()) }
        single {
            // The four untyped get() calls are resolved by the parameter types of RefreshUseCase's
            // constructor, from the singles above or the feature modules.
            RefreshUseCase(get<AppNetwork>().refresh(), get<AppDB>().refresh(), get(), get(), get(), get())
        }

        viewModel(definition = RefreshViewModelFactory)
        viewModel { SplashViewModel(get(), get()) }
        viewModel { UserLoginViewModel(get(), get(), get()) }
        viewModel { UserLogoutViewModel(get(), get()) }
        viewModel { DashboardViewModel(get(), get(), get()) }
        viewModel { NoteAllViewModel(get()) }
    }

    fun start(application: Application) {
        startKoin {
            androidContext(application)
            // All modules are loaded together. module { VehicleModuleSetup(this) } hands the new
            // Module to VehicleModuleSetup, so the definitions it adds are declared into that
            // module.
            modules(
                appModule,
                LocationModule.module,
                OfflineModule.module,
                EventModule.module,
                module { VehicleModuleSetup(this) },
                DateModule.module,
                DotModule.module,
                DriversModule.module,
                StoredModule.module
            )
        }
    }
}
