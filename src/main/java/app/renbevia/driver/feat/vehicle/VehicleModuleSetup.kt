/*
 * Registers the vehicle feature's dependencies in a Koin module: a view model for the vehicle list
 * and one shared VehicleRepository, which VehicleRepositoryFactory builds through
 * provideRepository from the app's network and preference holders.
 */
package app.renbevia.driver.feat.vehicle

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object VehicleModuleSetup : (Module) -> Unit {

  internal fun provideRepository(
    network: AppNetwork,
    preference: AppPreference
  ) = VehicleRepository(preference.vehicle(), network.vehicle())

  override fun invoke(module: Module) {

    with(module) {

      viewModel {
        VehicleListViewModel(get())
      }

      single<VehicleRepository>(definition = VehicleRepositoryFactory)

    }
  }
}
