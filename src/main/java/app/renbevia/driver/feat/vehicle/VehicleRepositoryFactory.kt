/*
 * Koin definition that takes AppNetwork and AppPreference from the resolving scope and hands them
 * to VehicleModuleSetup.provideRepository; the passed parameters are never read.
 */
package app.renbevia.driver.feat.vehicle

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleRepositoryFactory : (Scope, ParametersHolder) -> VehicleRepository {

  override fun invoke(scope: Scope, params: ParametersHolder): VehicleRepository {
    val network = scope.get<AppNetwork>()
    val prefs = scope.get<AppPreference>()
    return VehicleModuleSetup.provideRepository(network, prefs)
  }
}
