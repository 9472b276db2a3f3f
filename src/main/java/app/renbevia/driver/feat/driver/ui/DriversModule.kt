/*
 * Registers Koin factories for five view models. Koin resolves each get() argument by its
 * parameter type. A type missing from the loaded modules fails only when that view model is first
 * requested.
 */
package app.renbevia.driver.feat.driver.ui

import app.renbevia.driver.feat.device.ui.info.DeviceInfoViewModel
import app.renbevia.driver.feat.driver.ui.assigned.DriverAssignedViewModel
import app.renbevia.driver.feat.driver.ui.list.DriverListViewModel
import app.renbevia.driver.feat.driver.ui.selected.DriverSelectViewModel
import app.renbevia.driver.feat.feedback.ui.FeedbackViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the drawer's driver, feedback and device screens; their repositories are
 * registered elsewhere.
 */
object DriversModule {
    val module = module {
        viewModel { DriverListViewModel(get(), get()) }
        viewModel { DriverSelectViewModel(get(), get()) }
        viewModel { DriverAssignedViewModel(get(), get(), get(), get()) }
        viewModel { FeedbackViewModel(get(), get(), get()) }
        viewModel { DeviceInfoViewModel(get()) }
    }
}
